/*
 * Backs a Flutter detail screen for a wireless charger: calls on the "BLEWifiDetail" channel
 * arrive in onMethodCall and are answered from the stored profile and the BLE device that onCreate
 * looks up by the "ObjectId" extra. Fetching the Wi-Fi list and setting the Wi-Fi configuration
 * are asynchronous device requests, each guarded by a named TimerUtil timer. The device callbacks,
 * the timers and onDestroy remove those timers by tag and also reset the matching device request.
 * EventBus events about connection, signal range and charging are forwarded to Flutter through the
 * registry's method channel. onCreate must run before any call or event arrives, because
 * sfObjectProfile and bleDevice are lateinit.
 */
package com.zenmebex.swiftfinder.flutter.activity.tracki

import bridge.DeviceRegistry
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.zenmebex.base_model.DataModel
import com.zenmebex.base_model.database.SFObjectProfile
import com.zenmebex.base_model.event.DelSFObjectAction
import com.zenmebex.base_model.event.UpdateRssiEvent
import com.zenmebex.base_model.util.TimerUtil
import com.zenmebex.ble.BLEManager
import com.zenmebex.ble.device.WirelessChargerDevice
import com.zenmebex.bus_ble.controller.SFController
import com.zenmebex.bus_ble.event.BleObjectEvent
import com.zenmebex.bus_ble.event.WirelessChargerEvent
import com.zenmebex.swiftfinder.R
import com.zenmebex.swiftfinder.component.partner.tutorials.EditWirelessChargerActivity
import com.zenmebex.swiftfinder.flutter.base.BaseFlutterActivty
import com.zenmebex.swiftfinder.util.FinderUtils
import com.zenmebex.swiftfinder.util.MainThreadExecutor
import com.zenmebex.swiftfinder.util.NetworkUtil
import com.zenmebex.swiftfinder.util.ToastUtil
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SmartChargerDetailActivity : BaseFlutterActivty() {
    /**
     * Replaced in onCreate by the "ObjectId" extra, where a missing or blank extra becomes "".
     */
    private var objectId = "Smart Wireless Charger"
    private lateinit var sfObjectProfile: SFObjectProfile
    /**
     * onCreate casts the looked-up device to this type, so the id must resolve to a
     * WirelessChargerDevice or the cast throws.
     */
    private lateinit var bleDevice: WirelessChargerDevice

    companion object {
        /**
         * Passed to startActivityForResult by "edit" and matched again in onActivityResult.
         */
        val requestCode = 1001
    }

    override fun onBaseFinish() {
        super.onBaseFinish()
    }

    override fun onDestroy() {
        // Removing all three tags keeps a pending timeout from dismissing dialogs or resetting
        // requests after the screen is gone, and resetting both requests drops any listener still
        // waiting on the device.
        TimerUtil.getInstance().removeTimer("configWifi")
        TimerUtil.getInstance().removeTimer("WaitConnectWifi")
        TimerUtil.getInstance().removeTimer("getScanedWifiList")
        bleDevice.resetWifiRequest()
        bleDevice.resetListRequest()
        super.onDestroy()
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {

            "isDeviceConnected" -> {
                // Looked up again on each call through BLEManager rather than read from bleDevice.
                val device = BLEManager.getInstance().getDevice(objectId)
                val isConnected = FinderUtils.isConnectedState(device)
                result.success(isConnected)
            }

            "isWifiConnected" -> {
                result.success(bleDevice.isWifiConnectedState())
            }

            "getChargeState" -> {
                result.success(bleDevice.isWirelessChargingState())
            }


            // get device name and send data to flutter
            "getDeviceName" -> {
                result.success(sfObjectProfile.getObjectName())
            }

            // get mac address and send data to flutter
            "getMacAddress" -> {
                val device = BLEManager.getInstance().getDevice(objectId)
                // Flutter receives null when no device is registered under objectId.
                if (device != null) {
                    result.success(device.getDeviceKey())
                } else {
                    result.success(null)
                }
            }

            // get binded bluetooth tag information
            "getBindedTagList" -> {
                var sfObjectProfiles = DataModel.getInstance().getSfObjectHelper().getSfObjects()

                val resultList = LinkedHashMap<String, Any>()
                // The loop walks a copy of the profile list, not the collection returned by the
                // helper.
                val objectList: MutableList<SFObjectProfile> = ArrayList(sfObjectProfiles);
                for (objectProfile in objectList) {
                    var device = BLEManager.getInstance().getDevice(objectProfile.getObjectId())
                    // Profiles with no BLE device are skipped, and so is any device whose unique
                    // id is "charger", so the charger itself is not listed.
                    if (device != null && !device.getUniqueId().equals("charger")) {
                        var map = LinkedHashMap<String, String>()
                        map.put("name", objectProfile.getObjectName())
                        map.put("mac", device.getDeviceKey())
                        map.put("imagePath", objectProfile.getPictureNameUrl())
                        map.put("index", objectProfile.getDeviceIndex().toString())
                        // Entries are keyed by device index as text, so two profiles that share
                        // index 3 leave one entry, holding the later profile's data at the
                        // position of the first.
                        resultList.put(objectProfile.getDeviceIndex().toString(), map)
                    }
                }
                result.success(resultList)
            }

            "getWifiList" -> {
                // Clears any earlier list request before the new listener is registered.
                bleDevice.resetListRequest()
                val networkName = NetworkUtil.getWifiSsid()
                showLoadingDialog()
                bleDevice.requestDeviceList(object : WirelessChargerDevice.DeviceListListener {
                    override fun onDeviceList(devices: MutableList<String>?) {
                        // A reply has arrived, so the 25 s timeout is cancelled before it can
                        // answer the same result a second time.
                        TimerUtil.getInstance().removeTimer("getScanedWifiList")

                        // The result and the loading dialog are handled in a post to the main
                        // thread, because the device calls the listener from its own callback.
                        MainThreadExecutor.getOrCreate().post() {
                            if (devices != null) {
                                // the phone's current wifi goes first, flagged by a trailing marker entry
                                if (networkName.isNotEmpty()) {
                                    // For example, a reply ["A","B"] while the phone is on "Home"
                                    // becomes ["Home","A","B","hasConnectedWifi"], and an empty
                                    // SSID leaves the list unchanged.
                                    devices.add(0, networkName)
                                    devices.add(devices.size, "hasConnectedWifi")
                                }
                                result.success(devices)
                            } else {
                                result.error("error", getActivity().getResources().getString(R.string.get_wifi_list_failed), null)
                            }
                            dismissLoadingDialog()
                            bleDevice.resetListRequest()
                        }
                    }

                    override fun onError(code: Int) {
                        // Codes 0 and 1 do nothing, so the timer keeps running and the Flutter
                        // call stays open until a list or the timeout arrives.
                        when (code) {
                            0 -> Unit
                            1 -> Unit
                            else -> {
                                TimerUtil.getInstance().removeTimer("getScanedWifiList")
                                dismissLoadingDialog()
                                bleDevice.resetListRequest()
                                // show toast
                                ToastUtil.show(getActivity(), getActivity().getResources().getString(R.string.get_wifi_list_failed))
                                // Only the error reply is posted to the main thread; the toast,
                                // the dismiss and the reset run on the callback's thread.
                                MainThreadExecutor.getOrCreate().post() {
                                    result.error("error", getActivity().getResources().getString(R.string.get_wifi_list_failed), null)
                                }
                            }
                        }
                    }
                })
                // If no list arrives within 25 s, the timer dismisses the dialog, resets the list
                // request, shows the failure toast and answers the call with an error.
                requestWifiListTimer(result)
            }

            "loginWifi" -> {
                // Unchecked cast, so the arguments must be a map; a missing "wifiName" or
                // "wifiPassword" key passes null to the device.
                val config = call.arguments as Map<String, String>
                val wifiName = config["wifiName"]
                val wifiPassword = config["wifiPassword"]

                showLoadingDialog()
                bleDevice.setWifiConfig(wifiName, wifiPassword, object : WirelessChargerDevice.WifiStatusListener {
                    override fun onError(code: Int) {
                        // As with the list request, codes 0 and 1 leave the configWifi timer and
                        // the loading dialog in place.
                        when (code) {
                            0 -> {

                            }
                            1 -> {

                            }
                            else -> {
                                TimerUtil.getInstance().removeTimer("configWifi")
                                TimerUtil.getInstance().removeTimer("WaitConnectWifi")
                                dismissLoadingDialog()
                                bleDevice.resetWifiRequest()
                                // show toast
                                ToastUtil.show(getActivity(), getActivity().getResources().getString(R.string.get_config_wifi_failed))
                            }
                        }
                    }


                    override fun onWifiState(state: Int) {
                        when (state) {
                            // State 0 swaps the 25 s configWifi timeout for a 20 s wait, which
                            // ends with the success toast and a request reset.
                            0 -> {
                                TimerUtil.getInstance().removeTimer("configWifi")
                                TimerUtil.getInstance().addTimer("WaitConnectWifi", 20 * 1000) { timerTag ->
                                    getActivity().runOnUiThread() {
                                        dismissLoadingDialog()
                                        // always successful when timeout
                                        ToastUtil.show(getActivity(), getActivity().getResources().getString(R.string.get_config_wifi_successful))
                                        bleDevice.resetWifiRequest()
                                    }
                                }
                                Log.e("SmartChargerDetail", "0")
                            }
                            // State 1 cancels both timers and reports failure; the dismiss and the
                            // toast are posted to the UI thread, while the reset runs right away.
                            1 -> {
                                TimerUtil.getInstance().removeTimer("configWifi")
                                TimerUtil.getInstance().removeTimer("WaitConnectWifi")
                                getActivity().runOnUiThread() {
                                    dismissLoadingDialog()
                                    // show toast
                                    ToastUtil.show(getActivity(), getActivity().getResources().getString(R.string.get_config_wifi_failed))
                                }
                                bleDevice.resetWifiRequest()
                                Log.e("SmartChargerDetail", "1")
                            }
                        }
                    }

                })
                // If no state or error arrives within 25 s, this timer dismisses the dialog,
                // resets the request and shows the success toast.
                requestConfigWifiTimer()

                // The Flutter call is answered at once, so the outcome of the configuration
                // reaches the user only through the toasts.
                result.success(null)
            }

            "back" -> {
                // Replies before finishing so the Flutter side is not left waiting on a closed
                // screen.
                result.success(null)
                finish()
            }

            "edit" -> {
                val intent = Intent(getActivity(), EditWirelessChargerActivity::class.java)
                intent.putExtra(EditWirelessChargerActivity.EXTRA_EDIT_TAG_UPDATE_DEVICE_DEVICE_ID, objectId)
                // The edited name comes back through onActivityResult.
                getActivity().startActivityForResult(intent, requestCode)
                result.success(null)
            }

            "delete" -> {
                var eventBus = EventBus.getDefault()
                // The deletion itself is left to whoever subscribes to DelSFObjectAction; this
                // screen only posts the event and closes.
                eventBus.post(DelSFObjectAction(sfObjectProfile))
                result.success(null)
                finish()
            }
        }
    }

    override fun getMethodChannelName(): String {
        // Must match the channel name used by the Flutter side of this screen.
        return "BLEWifiDetail"
    }

    override fun requiresEventBus(): Boolean {
        return true
    }

    private fun requestConfigWifiTimer() {
        val activity = this
        TimerUtil.getInstance().addTimer("configWifi", 25 * 1000) { timerTag ->
            activity.dismissLoadingDialog()
            activity.bleDevice.resetWifiRequest()
            ToastUtil.show(activity.getActivity(), activity.getActivity().getResources().getString(R.string.get_config_wifi_successful))
        }
    }

    private fun requestWifiListTimer(result: MethodChannel.Result) {
        val activity = this
        TimerUtil.getInstance().addTimer("getScanedWifiList", 25 * 1000) { timerTag ->
            activity.dismissLoadingDialog()
            activity.bleDevice.resetListRequest()
            ToastUtil.show(activity.getActivity(), activity.getActivity().getResources().getString(R.string.get_wifi_list_failed))
            // The timeout answers with the code "timeout", while the onError path uses "error", so
            // Flutter can tell the two failures apart.
            result.error("timeout", activity.getActivity().getResources().getString(R.string.get_wifi_list_failed), null)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any resultCode is accepted, provided the edit screen returned data.
        if (requestCode == SmartChargerDetailActivity.requestCode && data != null) {
            val resultList = LinkedHashMap<String, String>()
            val deviceName = data.getStringExtra("objectName")
            // A missing or blank "objectName" is sent as an empty name.
            resultList.put("name", if (deviceName.isNullOrBlank()) "" else deviceName)
            DeviceRegistry.getInstance().getMethodChannel().invokeMethod("updateObject", resultList)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The let block turns a null or blank extra into "".
        objectId = intent.getStringExtra("ObjectId").let { if (it.isNullOrBlank()) "" else it }
        sfObjectProfile = DataModel.getInstance().getSfObjectHelper().getSFObjectById(objectId)
        val device = BLEManager.getInstance().getDevice(objectId)

        bleDevice = device as WirelessChargerDevice
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onObjectUpdateEvent(event: BleObjectEvent) {
        // Sends a bare Boolean under "updateObject", the same method name onActivityResult uses
        // with a name map, so Flutter has to tell them apart by the argument type.
        DeviceRegistry.getInstance().getMethodChannel().invokeMethod("updateObject", bleDevice.isConnected());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateRssiEvent(event: UpdateRssiEvent) {
        // RSSI events for other objects are ignored.
        if (event.getObjectId() == objectId) {
            val range = bleDevice.getController().getRange();
            // Each range maps to a fixed signal level for Flutter, for example MEDIUM to 75; any
            // range not listed sends 0.
            when (range) {
                SFController.Range.CLOSE -> {
                    DeviceRegistry.getInstance().getMethodChannel().invokeMethod("updateBleRssi", 100)
                }
                SFController.Range.MEDIUM -> {
                    DeviceRegistry.getInstance().getMethodChannel().invokeMethod("updateBleRssi", 75)
                }
                SFController.Range.LONG -> {
                    DeviceRegistry.getInstance().getMethodChannel().invokeMethod("updateBleRssi", 50)
                }
                SFController.Range.FAR -> {
                    DeviceRegistry.getInstance().getMethodChannel().invokeMethod("updateBleRssi", 25)
                }
                else -> {
                    DeviceRegistry.getInstance().getMethodChannel().invokeMethod("updateBleRssi", 0)
                }
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWirelessChargerEvent(event: WirelessChargerEvent) {
        // Reads the current charging state from the device instead of taking it from the event.
        DeviceRegistry.getInstance().getMethodChannel().invokeMethod("updateChargeState", bleDevice.isWirelessChargingState())
    }
}
