/*
 * Walks a BLE wireless charger through Wi-Fi setup for a Flutter screen that calls in through
 * onMethodCall. On creation it casts the host activity, looks up the device by objectId and asks
 * the server for an auth token and server url. getWifiSSID returns the phone's current SSID.
 * getWifiList asks the device for scanned networks under a 25-second timer. loginWifi sends
 * credentials and reacts to device states 0, 1 and 2: it writes the url and token once the device
 * joins, and finishes the add flow once it registers.
 */
package com.zenmebex.swiftfinder.flutter.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenmebex.base_model.Constants
import com.zenmebex.base_model.DataModel
import com.zenmebex.base_model.net.manager.IRequestManager
import com.zenmebex.base_model.net.okhttputils.OkHttpRequestManager
import com.zenmebex.base_model.util.TimerUtil
import com.zenmebex.ble.BLEManager
import com.zenmebex.ble.device.WirelessChargerDevice
import com.zenmebex.swiftfinder.R
import com.zenmebex.swiftfinder.SFApplication
import com.zenmebex.swiftfinder.component.deviceadd.NewSimplyAddDeviceActivity
import com.zenmebex.swiftfinder.flutter.base.BaseFlutterFragment
import com.zenmebex.swiftfinder.util.FinderUtils
import com.zenmebex.swiftfinder.util.DeviceIdUtil
import com.zenmebex.swiftfinder.util.MainThreadExecutor
import com.zenmebex.swiftfinder.util.NetworkUtil
import com.zenmebex.swiftfinder.util.ToastUtil
import com.zhy.http.okhttp.callback.StringCallback
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import okhttp3.Call
import org.json.JSONObject
import java.util.HashMap

class SmartPhoneChargeConnWifiFragment : BaseFlutterFragment() {
    /**
     * Set in onCreate by a cast, so hosting this fragment in any other activity type throws there.
     */
    private lateinit var hostActivity: NewSimplyAddDeviceActivity
    /**
     * Falls back to an empty string when the argument is absent.
     */
    private lateinit var objectId: String
    /**
     * Stays uninitialized until the token request succeeds, which is why loginWifi checks
     * isInitialized before reading it.
     */
    private lateinit var serverUrl: String
    private lateinit var authToken: String
    /**
     * Null when BLEManager has no charger under objectId; every device call below then becomes a
     * no-op through the safe calls.
     */
    private var device: WirelessChargerDevice? = null
    /**
     * Holds whether the last reported Wi-Fi state was 1 (joined) rather than 0 (waiting).
     */
    private var wifiConnected = false

    private fun initData() {
        objectId = requireArguments().getString("objectId", "")
        // The nullable cast lets a missing device through as null, but a device of another type
        // throws ClassCastException.
        this.device = BLEManager.getInstance().getDevice(objectId) as WirelessChargerDevice?
        requestToken({ authToken, serverUrl ->
            this.serverUrl = serverUrl
            // Runs from WifiTokenCallback.onResponse only when the server reports status_code 0.
            this.authToken = authToken
        }, { errorMsg ->
            ToastUtil.show(hostActivity, errorMsg)
        })
    }

    override fun createRootView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must happen before initData, because requestToken uses hostActivity for the HTTP
        // manager, the version name and error toasts.
        hostActivity = activity as NewSimplyAddDeviceActivity
        initData()
    }

    override fun getTrackName(): String {
        return "SFEditTrack"
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "getWifiSSID" -> {
                result.success(NetworkUtil.getWifiSsid())
            }
            "getWifiList" -> {
                // Read before the request so it can be put at the front of the returned list.
                val ssid = NetworkUtil.getWifiSsid()
                hostActivity.showLoading()
                device?.run {
                    requestDeviceList(object : WirelessChargerDevice.DeviceListListener {
                        override fun onDeviceList(ssidList: MutableList<String>?) {
                            // Cancels the 25-second timeout so it cannot answer the same Flutter
                            // result a second time, which the channel rejects.
                            TimerUtil.getInstance().removeTimer("getScanedWifiList")
                            // Flutter results are delivered on the main thread, so the reply is
                            // posted there.
                            MainThreadExecutor.getOrCreate().post {
                                ssidList?.run {
                                    // The current network goes first, followed by a trailing marker entry
                                    if (ssid.isNotEmpty()) {
                                        // Example: scan ["A","B"] with current network "Home"
                                        // gives ["Home","A","B","hasConnectedWifi"]; with an empty
                                        // SSID the list is returned unchanged.
                                        add(0, ssid)
                                        add(size, "hasConnectedWifi")
                                    }
                                    result.success(ssidList)
                                }
                                hostActivity.hideLoading()
                                // Clears the device's pending list request so a later getWifiList
                                // can start a new one.
                                device?.resetListRequest()
                            }
                        }

                        override fun onError(errorCode: Int) {
                            // Codes 0 and 1 are ignored, leaving the loading indicator and the
                            // timeout timer in place to settle the call.
                            if (errorCode == 0 || errorCode == 1) {
                                return
                            }
                            TimerUtil.getInstance().removeTimer("getScanedWifiList")
                            hostActivity.hideLoading()
                            device?.resetListRequest()
                            MainThreadExecutor.getOrCreate().post {
                                result.error("error", hostActivity.resources.getString(R.string.sf_device_wifi_config_wrong), null)
                            }
                            ToastUtil.show(hostActivity, hostActivity.resources.getString(R.string.sf_device_wifi_config_wrong))
                        }
                    })
                }
                // If no list or real error arrives within 25000 ms, this answers Flutter with
                // error code "timeout" and resets the device request.
                TimerUtil.getInstance().addTimer("getScanedWifiList", 25000, object : TimerUtil.OnTimeOutListener {
                    override fun onTimeOut(key: String) {
                        hostActivity.hideLoading()
                        device?.resetListRequest()
                        ToastUtil.show(hostActivity, hostActivity.resources.getString(R.string.sf_device_wifi_config_wrong))
                        result.error("timeout", hostActivity.resources.getString(R.string.sf_device_wifi_config_wrong), null)
                    }
                })
            }
            "loginWifi" -> {
                // Unchecked cast of the channel arguments; a missing wifiName or wifiPassword key
                // passes null to setWifiConfig.
                val params = call.arguments as Map<String, String>
                val ssid = params["wifiName"]
                val wifi = params["wifiPassword"]
                hostActivity.showLoading()
                device?.run {
                    setWifiConfig(ssid, wifi, object : WirelessChargerDevice.WifiStatusListener {
                        override fun onWifiState(wifiStatus: Int) {
                            when (wifiStatus) {
                                // Waiting for the device to join the network
                                0 -> {
                                    // Gives the device 10 seconds to reach state 1; otherwise
                                    // onWifiConfigResult reports a timeout and resets the request.
                                    TimerUtil.getInstance().addTimer("WaitConnectWifi", 10000,
                                        object : TimerUtil.OnTimeOutListener {
                                            override fun onTimeOut(key: String) {
                                                onWifiConfigResult()
                                            }
                                        })
                                    wifiConnected = false
                                }
                                // Network joined: hand the server url and token to the device
                                1 -> {
                                    wifiConnected = true
                                    TimerUtil.getInstance().removeTimer("WaitConnectWifi")
                                    // The token fetched in onCreate may still be in flight or may
                                    // have failed, so a fresh request is made when either value is
                                    // missing.
                                    if (this@SmartPhoneChargeConnWifiFragment::serverUrl.isInitialized &&
                                        this@SmartPhoneChargeConnWifiFragment::authToken.isInitialized) {
                                        device?.writeDeviceData(serverUrl)
                                        device?.writeAuthToken(authToken)
                                    } else {
                                        requestToken({ authToken, serverUrl ->
                                            device?.writeDeviceData(serverUrl)
                                            device?.writeAuthToken(authToken)
                                        }, { errorMsg ->
                                            hostActivity.hideLoading()
                                            // A token failure after joining abandons the Wi-Fi
                                            // request; the 25-second configWifi timer is still
                                            // running.
                                            device?.resetWifiRequest()
                                            ToastUtil.show(hostActivity, errorMsg)
                                        })
                                    }
                                }
                                // Device registered
                                2 -> {
                                    // Registration clears both timers so neither timeout toast
                                    // fires after success.
                                    device?.resetWifiRequest()
                                    TimerUtil.getInstance().removeTimer("WaitConnectWifi")
                                    TimerUtil.getInstance().removeTimer("configWifi")
                                    // Hiding the loading indicator and reporting success are UI
                                    // work, so they are run on the UI thread.
                                    hostActivity.runOnUiThread {
                                        hostActivity.hideLoading()
                                        hostActivity.addWirelessChargerSuccess()
                                    }
                                }
                            }
                        }

                        override fun onError(errorCode: Int) {
                            // As with the list request, codes 0 and 1 are ignored and the timers
                            // are left to decide.
                            if (errorCode == 0 || errorCode == 1) {
                                return
                            }
                            TimerUtil.getInstance().removeTimer("WaitConnectWifi")
                            TimerUtil.getInstance().removeTimer("configWifi")
                            hostActivity.hideLoading()
                            device?.resetWifiRequest()
                            ToastUtil.show(hostActivity, hostActivity.resources.getString(R.string.sf_device_wifi_config_wrong))
                        }

                        // Shared by the 10-second join timer; it also cancels the overall
                        // 25-second timer so the timeout toast is shown only once.
                        private fun onWifiConfigResult() {
                            TimerUtil.getInstance().removeTimer("configWifi")
                            hostActivity.hideLoading()
                            ToastUtil.show(hostActivity, hostActivity.resources.getString(R.string.sf_device_wifi_config_timeout))
                            device?.resetWifiRequest()
                        }
                    })
                }
                // Overall limit for join and registration together; success, a real error and the
                // 10-second path all remove this key.
                TimerUtil.getInstance().addTimer("configWifi", 25000, object : TimerUtil.OnTimeOutListener {
                    override fun onTimeOut(key: String) {
                        hostActivity.hideLoading()
                        device?.resetWifiRequest()
                        ToastUtil.show(hostActivity, hostActivity.resources.getString(R.string.sf_device_wifi_config_timeout))
                    }
                })
                // Answered at once with null; the outcome reaches the user through toasts and
                // addWirelessChargerSuccess, not through this result.
                result.success(null)
            }
        }
    }

    /**
     * Builds the token request body from app, user and device identifiers and posts it, with
     * WifiTokenCallback routing the reply to one of the two callbacks.
     */
    fun requestToken(successCallBack: (authToken: String, serverUrl: String) -> Unit, errorCallBack: (errorMsg: String) -> Unit) {
        val okHttpUtil: IRequestManager = OkHttpRequestManager.getInstance(hostActivity)
        try {
            val jsonObject = JSONObject()
            jsonObject.put("OEMID", SFApplication.getInstance().packageName)
            jsonObject.put("AuthToken", DataModel.getInstance().userHelper.userInfo.userAuthToken)
            jsonObject.put("OSType", "android")
            jsonObject.put("PrevAuthToken", "anonymous")
            jsonObject.put("ClientID", DeviceIdUtil.deviceId)
            jsonObject.put("AppVersion", FinderUtils.getVersionName(hostActivity))
            val reqParam = JSONObject()
            reqParam.put("account", DataModel.getInstance().userHelper.ownerUserId)
            // With no device, deviceKey is null, and a null put leaves the "device" key out of the
            // body.
            reqParam.put("device", this.device?.deviceKey)
            jsonObject.put("ReqParam", reqParam)
            // Empty extra parameters map passed along with the JSON body.
            val params: MutableMap<String, String> = HashMap()
            okHttpUtil.postJsonString(Constants.GET_TOKEN_URL, jsonObject.toString(), params, WifiTokenCallback(
                errorCallBack, successCallBack))
        } catch (e: Exception) {
            // Failures while building the body are only printed, so neither callback runs.
            e.printStackTrace()
        }

    }

    /**
     * Adapts the HTTP string callback to the two lambdas; note the constructor takes the error
     * callback first.
     */
    class WifiTokenCallback(private val errorCallBack: (errorMsg: String) -> Unit, private val successCallBack: (authToken: String,
                                                                                                                 serverUrl: String) -> Unit) : StringCallback() {
        override fun onError(call: Call, e: Exception, id: Int) {
            // A null exception message reaches the callback as the text "null".
            errorCallBack.invoke(e.message.toString())
        }

        override fun onResponse(response: String, id: Int) {
            val jsonObject = JSONObject(response)
            // optInt gives 0 for a missing or non-numeric status_code, so only a present non-zero
            // code takes the error branch; optString gives empty strings for missing fields.
            if (jsonObject.optInt("status_code") == 0) {
                successCallBack.invoke(jsonObject.optString("auth_token"), jsonObject.optString("server_url"))
            } else {
                errorCallBack.invoke("Error")
            }
        }
    }
}
