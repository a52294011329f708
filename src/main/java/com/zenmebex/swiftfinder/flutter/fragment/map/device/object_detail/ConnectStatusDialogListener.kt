/*
 * Handles the two buttons of a connection-status dialog on the object detail screen. The negative
 * button acts only when the stored user auth token is non-empty. It pushes the fragment's device
 * object, looks up the BLE device by the fragment's object id, and builds a map with isConnected
 * and, when the device is not connected, a statusCode. The positive button opens notification
 * settings for the fragment.
 */
package com.zenmebex.swiftfinder.flutter.fragment.map.device.object_detail

import android.bluetooth.BluetoothProfile
import android.text.TextUtils
import com.zenmebex.base_model.DataModel
import com.zenmebex.ble.BLEManager
import com.zenmebex.swiftfinder.util.DialogHelper
import com.zenmebex.swiftfinder.util.FinderUtils

class ConnectStatusDialogListener(private val fragment: ObjectDetailContentFragment) : DialogHelper.DialogClickListener {
    override fun onNegativeButtonClick() {
        if (!TextUtils.isEmpty(DataModel.getInstance().userHelper.userInfo.userAuthToken)) {
            ObjectDetailContentFragment.pushDeviceObject(fragment)
            val device = BLEManager.getInstance().getDevice(ObjectDetailContentFragment.getObjectId(fragment))
            if (device != null) {
                val state = device.connectionState
                val argument: MutableMap<String, Any?> = mutableMapOf()
                if (state == BluetoothProfile.STATE_CONNECTED) {
                    argument["isConnected"] = true
                } else {
                    argument["isConnected"] = false

                    // statusCode starts at 2. A lost profile gives 0, and a disconnected
                    // controller gives 1. Lost is checked first, so a device that is both lost and
                    // disconnected gets 0.
                    var statusCode = 2
                    if (device.controller.objectProfile.isLost) {
                        statusCode = 0
                    } else if (device.controller.isDisconnectedState) {
                        statusCode = 1
                    }
                    argument["statusCode"] = statusCode
                }
            }
        }
    }

    override fun onPositiveButtonClick() {
        FinderUtils.openNotificationSettingsForFragment(fragment)
    }
}
