/*
 * Answers the calls that native screens share on the DeviceRegistry engine's channel. Constructing
 * an instance installs its handler on that channel at once and replaces whatever handler was
 * there, so the newest instance is the one in effect. It answers language, request-header, locale,
 * translation and line-break-marker calls itself. Any other call goes to the handler lambda, which
 * is read when the call arrives.
 */
package com.zenmebex.swiftfinder.flutter.base

import bridge.DeviceRegistry
import com.zenmebex.base_core.utils.PreferenceHelper
import com.zenmebex.base_model.DataModel
import com.zenmebex.base_model.util.SpUtils
import com.zenmebex.swiftfinder.SFApplication
import com.zenmebex.swiftfinder.util.FinderUtils
import com.zenmebex.swiftfinder.util.MultiLanguageUtil
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.util.LinkedHashMap
import java.util.Locale

class DefaultMethodCallHandler(dealMethodChannel: (MethodCall, MethodChannel.Result) -> Unit) : FlutterCallback {
    /**
     * Read on each unanswered call, so assigning a new lambda redirects those calls without
     * installing a new channel handler.
     */
    var handler: (MethodCall, MethodChannel.Result) -> Unit = dealMethodChannel
    override fun  onComplete() {
        DeviceRegistry.engine().channel().setMethodCallHandler { call: MethodCall, result: MethodChannel.Result ->
            when (call.method) {
                "getLanguage" -> {
                    // A stored LANGUAGE_TYPE of 0 follows the system locale; 1 to 7 pick a code
                    // directly, and any other value gives en. Example: 0 with a system language of
                    // es gives "sp", and a stored 4 also gives "sp".
                    val intValue = SpUtils.getIntValue(SpUtils.LANGUAGE_TYPE, 0)
                    if (intValue == 0) {
                        lateinit var locale: Locale
                        // Reads the application's configuration rather than an activity's, and
                        // takes its first locale.
                        locale = SFApplication.getInstance().resources.configuration.locales.get(0)
                        val language = locale.language
                        // Chinese and Japanese each match either of two codes, and languages not
                        // listed fall back to en.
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
                "api_request_info" -> {
                    // Gives the same reply as BaseFlutterFragment's api_request_info: null for
                    // anonymous users, otherwise the tokens, version, package name and client id.
                    if (FinderUtils.isAnonymousUser()) {
                        result.success(null)
                    } else {
                        val map = LinkedHashMap<String, Any?>()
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
                "localeInfo" -> {
                    val locale = MultiLanguageUtil.getInstance().getSavedLocale()
                    val language = if (!locale.language.isNullOrBlank()) locale.language else ""
                    val region = if (!locale.country.isNullOrBlank()) locale.country else ""
                    val map = LinkedHashMap<String, String>()
                    map["language"] = language
                    map["region"] = region
                    result.success(map)
                }
                "initInternationalTranslation" -> result.success(SFApplication.getInstance().translations)
                "translation_line_break_identifier" -> {
                    result.success("换行")
                }
                else -> this@DefaultMethodCallHandler.handler.invoke(call, result)
            }
        }
    }

    init {
        // Installs the handler during construction, so callers never call onComplete themselves;
        // calling it again reinstalls the same handler.
        onComplete()
    }
}
