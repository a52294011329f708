/*
 * Hosts Flutter screens on one engine shared through DeviceRegistry. onCreate starts that engine
 * if needed and counts the screen in a process-wide counter. It then reads callback, which builds
 * a DefaultMethodCallHandler that installs a handler on the engine's channel; calls that handler
 * does not answer reach this screen's onMethodCall. Each read of callback replaces that handler,
 * so onResume reads it again and the screen in front gets the calls. onDestroy runs onBaseFinish,
 * lets FlutterActivity detach and releases the engine once the counter reaches zero, and each
 * screen also owns a loading dialog and an optional EventBus registration.
 */
package com.zenmebex.swiftfinder.flutter.base

import android.content.Context
import android.os.Bundle
import bridge.DeviceRegistry
import com.zenmebex.base_core.dialog.CustomDialog
import com.zenmebex.base_model.util.SpUtils
import com.zenmebex.swiftfinder.R
import com.zenmebex.swiftfinder.SFApplication
import com.zenmebex.swiftfinder.util.MultiLanguageUtil
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.greenrobot.eventbus.EventBus
import java.util.LinkedHashMap
import java.util.Locale

/**
 * Shared base for Flutter screens, shown on the bridge's shared engine. Subclasses supply
 * getMethodChannelName, the name of their screen, plus onMethodCall and requiresEventBus.
 */
abstract class BaseFlutterActivty : FlutterActivity(), FlutterCallbackProvider {
    /**
     * Created in onCreate; because the property is lateinit, calling showLoadingDialog or
     * dismissLoadingDialog before then throws.
     */
    private lateinit var loadingDialog: CustomDialog

    companion object {
        /**
         * Counts screens created and not yet destroyed, shared by every instance in the process,
         * and decides when the shared engine is released. Example: two open screens give 2;
         * destroying one gives 1 and keeps the engine; destroying the other gives 0 and releases
         * it.
         */
        private var liveScreens = 0
    }

    private fun initEngine() {
        // Starting only when not already started lets a second screen reuse the engine the first
        // one runs.
        if (!DeviceRegistry.engine().isStarted) {
            DeviceRegistry.engine()
                .start()
        }
        // Creating the callback registers the default handler on the engine channel
        callback
    }

    /**
     * Returns null when nothing is cached under the bridge's engine id.
     */
    override fun provideFlutterEngine(context: Context): FlutterEngine? {
        // 从缓存中获取 FlutterEngine 实例
        return FlutterEngineCache.getInstance().get(DeviceRegistry.engineId())
    }

    private fun setupMethodChannel() {
        DeviceRegistry.engine().channel().setMethodCallHandler { methodCall: MethodCall, result: MethodChannel.Result ->
            when (methodCall.method) {
                "getLanguage" -> {
                    val intValue = SpUtils.getIntValue(SpUtils.LANGUAGE_TYPE, 0)
                    if (intValue == 0) {
                        lateinit var locale: Locale
                        locale = resources.configuration.locales.get(0)
                        val language = locale.language
                        if ("cn".equals(language, ignoreCase = true) || "zh".equals(language, ignoreCase = true)) {
                            result.success("zh")
                        } else if ("es".equals(language, ignoreCase = true)) {
                            result.success("sp")
                        } else if ("en".equals(language, ignoreCase = true)) {
                            result.success("en")
                        } else if ("ar".equals(language, ignoreCase = true)) {
                            result.success("ar")
                        } else if ("fr".equals(language, ignoreCase = true)) {
                            result.success("fr")
                        } else if ("ja".equals(language, ignoreCase = true) || "jp".equals(language, ignoreCase = true)) {
                            result.success("jp")
                        } else if ("ko".equals(language, ignoreCase = true)) {
                            result.success("ko")
                        } else {
                            result.success("en")
                        }
                    } else {
                        when (intValue) {
                            1 -> result.success("zh")
                            2 -> result.success("en")
                            3 -> result.success("jp")
                            4 -> result.success("sp")
                            5 -> result.success("fr")
                            6 -> result.success("ko")
                            7 -> result.success("ar")
                            else -> result.success("en")
                        }
                    }
                }
                "localeInfo" -> {
                    val locale = MultiLanguageUtil.getInstance().getSavedLocale()
                    val language = if (!locale.language.isNullOrBlank()) locale.language else ""
                    val region = if (!locale.country.isNullOrBlank()) locale.country else ""
                    val map = LinkedHashMap<String, String>()
                    map["language"] = language
                    map["region"] = region
                    result.success(map)
                }
                "initInternationTranslation" -> result.success(SFApplication.getInstance().translations)
                "translation_line_break_identifier" -> result.success("换行")
                else -> onMethodCall(methodCall, result)
            }
        }
    }

    /**
     * FlutterActivity looks up its cached engine with this id: the bridge's shared engine, which
     * initEngine started and cached.
     */
    override fun getCachedEngineId(): String {
        return  DeviceRegistry.engineId()
    }

    private fun createLoadingDialog() {
        // The dialog is not cancelable, so back or an outside tap cannot hide it; only
        // dismissLoadingDialog does.
        loadingDialog = CustomDialog.DialogBuilder(this)
            .setContentLayout(R.layout.dialog_loading)
            .setCancelable(false)
            .create()
    }

    open fun dismissLoadingDialog() {
        // Skipped once the activity is destroyed, and a no-op when the dialog is already hidden,
        // so extra calls are harmless.
        if (!this.isDestroyed && loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the engine is started and its channel handler set before
        // FlutterActivity attaches to it.
        initEngine()
        liveScreens++
        super.onCreate(savedInstanceState)

        // onDestroy asks requiresEventBus again to decide whether to unregister, so it must give
        // the same answer both times.
        if (requiresEventBus()) {
            EventBus.getDefault().register(this@BaseFlutterActivty)
        }

        createLoadingDialog()
    }

    override fun onResume() {
        super.onResume()
        // Reading callback installs this screen's handler on the shared channel again.
        callback
    }

    override fun onDestroy() {
        // Runs before super.onDestroy and before the engine may be released, so subclass cleanup
        // can still reach the engine.
        onBaseFinish()
        super.onDestroy()
        // The shared engine is released when the last screen using it is destroyed, after
        // Flutter has detached in super.onDestroy.
        liveScreens--
        if (liveScreens <= 0) {
            // Clamps the counter so it never drops below zero if destroys outnumber creates.
            liveScreens = 0
            DeviceRegistry.engine()
                .release()
        }
        if (requiresEventBus()) {
            EventBus.getDefault().unregister(this@BaseFlutterActivty)
        }
    }

    fun showLoadingDialog() {
        // Uses the same guards as dismissLoadingDialog: never on a destroyed activity, and no
        // second show while the dialog is showing.
        if (!this.isDestroyed && !loadingDialog.isShowing) {
            loadingDialog.show()
        }
    }

    /**
     * Each read builds a new DefaultMethodCallHandler, and its construction replaces the handler
     * on the shared channel. The screen that read callback last is the one whose onMethodCall gets
     * unanswered calls.
     */
    override val callback: FlutterCallback
        get() = DefaultMethodCallHandler { methodCall: MethodCall, result: MethodChannel.Result ->
            this@BaseFlutterActivty.onMethodCall(methodCall, result)
        }

    /**
     * Receives every call on the shared channel that DefaultMethodCallHandler does not answer
     * itself, and must reply through result.
     */
    abstract fun onMethodCall(call: MethodCall, result: MethodChannel.Result)
    abstract fun getMethodChannelName(): String
    abstract fun requiresEventBus(): Boolean

    /**
     * Whether this screen answers the Flutter side's restartBle call.
     */
    open fun supportsBleRestart(): Boolean {
        return false
    }

    /**
     * Runs when the screen is finishing, before the engine is released.
     */
    open fun onBaseFinish() {
    }
    /**
     * 是否启用通信功能
     * 默认不启用
     * @return true 启用，false 不启用
     */
    open fun isEventBusEnabled(): Boolean {
        return false
    }
}
