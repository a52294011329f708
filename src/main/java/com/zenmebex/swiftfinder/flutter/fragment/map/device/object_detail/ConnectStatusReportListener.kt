/*
 * Reports a device's connection status to the Flutter side when the negative dialog button is
 * pressed, and opens notification settings when the positive button is pressed. The negative path
 * runs only with a non-empty auth token. It pushes the fragment's device object, looks up the BLE
 * device by the fragment's object id, and invokes updateDeviceConnectStatus on the bridge channel.
 * The call carries isConnected, plus a statusCode when the device is not connected. If no device
 * is found, nothing is sent.
 */
package com.zenmebex.swiftfinder.flutter.fragment.map.device.object_detail

import bridge.DeviceRegistry
import android.bluetooth.BluetoothProfile
import android.text.TextUtils
import com.zenmebex.base_model.DataModel
import com.zenmebex.ble.BLEManager
import com.zenmebex.swiftfinder.util.DialogHelper
import com.zenmebex.swiftfinder.util.FinderUtils

class ConnectStatusReportListener(private val fragment: ObjectDetailContentFragment) : DialogHelper.DialogClickListener {
    override fun onNegativeButtonClick() {
        if (!TextUtils.isEmpty(DataModel.getInstance().userHelper.userInfo.userAuthToken)) {
            ObjectDetailContentFragment.pushDeviceObject(fragment)
            val device = BLEManager.getInstance().getDevice(ObjectDetailContentFragment.getObjectId(fragment))
            if (device != null) {
                val state = device.connectionState
                if (state == BluetoothProfile.STATE_CONNECTED) {
                    val method: MutableMap<String, Any?> = mutableMapOf()
                    method["isConnected"] = true
                    DeviceRegistry.instance.bridge().channel().invokeMethod("updateDeviceConnectStatus", method)
                } else {
                    val method: MutableMap<String, Any?> = mutableMapOf()
                    method["isConnected"] = false
                    // Codes are 0 when the profile is marked lost, 1 when the controller is in its
                    // disconnected state, and otherwise 2. Lost is checked first, so a lost and
                    // disconnected device reports 0.
                    var statusCode = 2
                    if (device.controller.objectProfile.isLost) {
                        statusCode = 0
                    } else if (device.controller.isDisconnectedState) {
                        statusCode = 1
                    }
                    method["statusCode"] = statusCode
                    DeviceRegistry.instance.bridge().channel().invokeMethod("updateDeviceConnectStatus", method)
                }
            }
        }
    }

    override fun onPositiveButtonClick() {
        FinderUtils.openNotificationSettingsForFragment(fragment)
    }
}
