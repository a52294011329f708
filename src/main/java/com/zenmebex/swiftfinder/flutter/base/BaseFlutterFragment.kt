/*
 * Embeds a Flutter page as a fragment and links it to native code over a MethodChannel built in
 * onCreate on the fragment's own engine. That channel answers storage reads and writes, request
 * headers, translations and locale data, and passes any other call to the subclass's onMethodCall;
 * invokeFlutterMethod sends calls the other way. onCreateView shows the view from createRootView
 * when the subclass gives one. Otherwise it shows FlutterFragment's own view, then runs
 * onFlutterViewReady and so refreshData. The initial Dart route comes from getRouteName, and
 * EventBus registration follows isEventBusEnabled in both onCreate and onDestroy.
 */
package com.zenmebex.swiftfinder.flutter.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import bridge.DeviceRegistry
import com.zenmebex.base_core.utils.PreferenceHelper
import com.zenmebex.base_model.DataModel
import com.zenmebex.base_model.util.SpUtils
import com.zenmebex.swiftfinder.SFApplication
import com.zenmebex.swiftfinder.util.FinderUtils
import com.zenmebex.swiftfinder.util.MultiLanguageUtil
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.android.TransparencyMode
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.greenrobot.eventbus.EventBus
import java.util.LinkedHashMap

/**
 * Flutter fragment with its own MethodChannel on its engine, named by getChannelName or else by
 * the bridge's channelName. Calls this fragment does not handle go to onMethodCall.
 */
abstract class BaseFlutterFragment : FlutterFragment(), FlutterCallbackProvider {

    /**
     * Set only when initMethodChannel finds an engine; otherwise it stays uninitialized and
     * invokeFlutterMethod just logs.
     */
    lateinit var methodChannel: MethodChannel
    var rootView: View? = null
    private var initialized = false

    /**
     * Each read builds a DefaultMethodCallHandler, which installs its handler on the bridge
     * engine's shared channel rather than on methodChannel. Calls that handler leaves unanswered
     * come to this fragment's onMethodCall.
     */
    override val callback: FlutterCallback
        get() = DefaultMethodCallHandler { methodCall: MethodCall, result: MethodChannel.Result ->
            this@BaseFlutterFragment.onMethodCall(methodCall, result)
        }

    private fun initMethodChannel() {
        try {
            // flutterEngine is null when no engine is attached to this fragment, and then no
            // channel is made.
            val dartExecutor = flutterEngine?.dartExecutor

            if (dartExecutor != null) {
                methodChannel = MethodChannel(
                    dartExecutor,
                    getChannelName() ?: DeviceRegistry.channelName()
                )
                methodChannel.setMethodCallHandler { call: MethodCall, result: MethodChannel.Result  ->
                    when (call.method) {
                        "SPUTILGET" -> call.arguments?.let { result.success(SpUtils.getStringValue(it as String)) }
                        "SPUTILSAVE" -> {
                            // The argument is a map holding "key" and "value" strings; the reply
                            // is null, sent after the value has been saved.
                            call.arguments?.let {
                                (it as Map<*, *>).let { value ->
                                    SpUtils.saveStringValue(value["key"] as String?, value["value"] as String?)
                                }
                            }
                            result.success(null)
                        }
                        "api_request_info" -> {
                            // Anonymous users get null, so Dart receives no tokens or ids.
                            if (FinderUtils.isAnonymousUser()) {
                                result.success(null)
                            } else {
                                val map = LinkedHashMap<String, Any?>()
                                // Joins the text of the string resource named by
                                // notificationLanguage, a slash and the stored client_token, which
                                // is empty when none is saved. Example: resource text T and token
                                // abc give "T/abc".
                                map["ClientToken"] = DataModel.getInstance().context
                                    .getString(DataModel.getInstance().notificationLanguage) + "/" +
                                        PreferenceHelper.getInstance(DataModel.getInstance().context)
                                            .getString("client_token", "")
                                map["AppVersion"] = FinderUtils.getVersionName(SFApplication.getInstance())
                                map["OEMID"] = SFApplication.getInstance().packageName
                                map["AuthToken"] = DataModel.getInstance().userHelper.userInfo.userAuthToken
                                map["ClientID"] = DataModel.getInstance().clientId
                                result.success(map)
                            }
                        }
                        "initInternationalTranslation" -> result.success(SFApplication.getInstance().translations)
                        "localeInfo" -> {
                            // Blank parts become empty strings. Example: a saved locale with
                            // language fr and no country gives {language: fr, region: ""}.
                            val locale = MultiLanguageUtil.getInstance().getSavedLocale()
                            val language = if (!locale.language.isNullOrBlank()) locale.language else ""
                            val region = if (!locale.country.isNullOrBlank()) locale.country else ""
                            val map = LinkedHashMap<String, String>()
                            map["language"] = language
                            map["region"] = region
                            result.success(map)
                        }
                        else -> onMethodCall(call, result)
                    }
                }
            } else {
                Log.e("BaseFlutterFragment", "DartExecutor is null")
            }
        } catch (e: Exception) {
            // Errors while building the channel are only logged, and methodChannel stays
            // uninitialized.
            Log.e("BaseFlutterFragment", "initFlutterMethodCall error: ${e.message}", e)
        }


    }

    override fun getTransparencyMode(): TransparencyMode {
        return TransparencyMode.opaque
    }

    abstract fun onMethodCall(call: MethodCall, result: MethodChannel.Result)

    /**
     * Sends a call to Dart without waiting for a reply; a channel not yet built, or any failure,
     * is logged and never thrown.
     */
    fun invokeFlutterMethod(methodName: String, arguments: Any?) {
        try {
            if (::methodChannel.isInitialized) {
                methodChannel.invokeMethod(methodName, arguments)
            } else {
                Log.e("BaseFlutterFragment", "MethodChannel not initialized")
            }
        } catch (e: Exception) {
            Log.e("BaseFlutterFragment", "invokeFlutterMethod error: ${e.message}", e)
        }
    }

    override fun onAttach(context: Context)  {
        // FlutterFragment sets up its engine here, and initMethodChannel reads that engine later
        // in onCreate.
        super.onAttach(context)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (isEventBusEnabled()) {
            EventBus.getDefault().register(this)
        }

        if (shouldConfigureWindow()) {
            requireActivity().window
        }

        initMethodChannel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A non-null view from createRootView replaces the Flutter view entirely. initView runs
        // before the fallback below, so it receives null when the Flutter view will be used.
        rootView =  createRootView(inflater, container, savedInstanceState)

        // 调用 initView 方法初始化视图
        initView(rootView)

        return if (rootView != null) {
            rootView
        } else {
            // Only this fallback calls onFlutterViewReady, so a page with its own root view gets
            // no automatic refreshData.
            rootView = super.onCreateView(inflater, container, savedInstanceState)
            onFlutterViewReady()
            rootView
        }
    }

    // 创建根视图的抽象方法
    abstract fun createRootView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
    open fun initView(rootView: View?) {

    }
    override fun onDestroy() {
        super.onDestroy()
        // Unregisters on the same test as onCreate, so isEventBusEnabled must not change its
        // answer between the two.
        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this)
        }
    }
    /**
     * 是否启用通信功能
     * 默认不启用
     * @return true 启用，false 不启用
     */
    open fun isEventBusEnabled(): Boolean {
        return false
    }
    open fun shouldConfigureWindow(): Boolean {
        return false
    }

    /**
     * The Dart route this fragment's engine opens. Subclasses name it here, or as their page or
     * track; without a name it is the default route "/".
     */
    open fun getRouteName(): String {
        return getPageName() ?: getTrackName()
    }

    open fun getPageName(): String? {
        return null
    }

    open fun getTrackName(): String {
        return "/"
    }

    override fun getInitialRoute(): String? {
        // Example: a subclass that overrides only getPageName to return "/map" starts at "/map";
        // one that overrides nothing starts at "/".
        return getRouteName()
    }

    /**
     * The name of this fragment's own channel; null means the bridge's channelName.
     */
    open fun getChannelName(): String? {
        return null
    }

    /**
     * Runs once the Flutter view is made; it loads the page's data.
     */
    open fun onFlutterViewReady() {
        refreshData()
    }

    /**
     * Loads the data the page shows and sends it to the Flutter side.
     */
    open fun refreshData() {
    }

    fun getAttachedActivity(): Activity? {
        // Null when the fragment is not attached to an activity.
        return activity
    }
}
