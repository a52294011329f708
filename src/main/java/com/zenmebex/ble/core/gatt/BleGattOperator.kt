/*
 * Runs GATT operations for one device address by forwarding each call to the shared BleManager and
 * reporting the outcome to connectorCallback. Each operation passes macAddress with its arguments,
 * and the asynchronous reply is turned into a callback: result code 0 becomes true and any other
 * code becomes false. The callback a reply reaches is not always the one its name suggests:
 * characteristic writes report through onNotificationChanged, enableNotify does a read and reports
 * the bytes through onCharacteristicWrite, and readCharacteristic subscribes to notifications.
 * Replies arrive later, so they reach whatever connectorCallback holds at that moment.
 */
package com.zenmebex.ble.core.gatt

import android.util.Log
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse
import com.zenmebex.ble.core.connector.BleConnectorCallback
import com.zenmebex.ble.core.manager.BleManager
import java.util.UUID

class BleGattOperator(
    var macAddress: String,
    bleDeviceConnectorCallback: BleConnectorCallback
) : BleGattOperations {
    /**
     * Mutable and read only when a reply arrives, so swapping it also redirects replies to
     * operations already in flight.
     */
    var connectorCallback = bleDeviceConnectorCallback
    /**
     * Every operator shares the one BleManager instance and so the one underlying Bluetooth
     * client.
     */
    private var manager = BleManager.getInstance()

    /**
     * Code 0 reports true through onNotificationChanged. Any other code reports false.
     */
    override fun writeCharacteristic(serviceUUID: UUID, characterUUID: UUID, value: ByteArray) {
        manager.writeCharacteristic(macAddress, serviceUUID, characterUUID, value) { response ->
            Log.e("onCharacteristicWrite", response.toString())
            if (response == 0) {
                connectorCallback.onNotificationChanged(serviceUUID, characterUUID, true)
            } else {
                connectorCallback.onNotificationChanged(serviceUUID, characterUUID, false)
            }
        }
    }

    override fun enableNotify(serviceUUID: UUID, characterUUID: UUID) {
        // A read with code 0 and null data reports nothing. A failed read reports an empty array
        // instead of null.
        manager.readCharacteristic(macAddress, serviceUUID, characterUUID) { code, data ->
            if (code == 0) {
                data?.let {
                    connectorCallback.onCharacteristicWrite(serviceUUID, characterUUID, data)
                }
            } else {
                connectorCallback.onCharacteristicWrite(serviceUUID, characterUUID, ByteArray(0))
            }
        }
    }


    /**
     * BleManager sends this as a write without response, so the code reflects only that the
     * request was issued.
     */
    override fun writeDescriptor(serviceUUID: UUID, characterUUID: UUID, value: ByteArray) {
        manager.writeDescriptor(macAddress, serviceUUID, characterUUID, value) { code ->
            if (code == 0) {
                connectorCallback.onNotificationChanged(serviceUUID, characterUUID, true)
            } else {
                connectorCallback.onNotificationChanged(serviceUUID, characterUUID, false)
            }
        }
    }

    override fun disconnect() {
        manager.disconnect(macAddress)
    }

    /**
     * The rssi value is passed on in both branches. Only the flag tells the caller whether it is
     * valid.
     */
    override fun readRemoteRssi() {
        manager.readRssi(macAddress) { code, rssi ->
            if (code == 0) {
                connectorCallback.onReadRemoteRssi(rssi, true)
            } else {
                connectorCallback.onReadRemoteRssi(rssi, false)
            }
        }
    }

    override fun readCharacteristic(serviceUUID: UUID, characterUUID: UUID) {
        // onResponse reports once whether the subscription succeeded. onNotify then fires for
        // every value the device pushes, until notification is turned off elsewhere.
        manager.enableNotify(macAddress, serviceUUID, characterUUID, object : BleNotifyResponse {
            override fun onResponse(code: Int) {
                if (code == 0) {
                    connectorCallback.onIndicationChanged(serviceUUID, characterUUID, true)
                } else {
                    connectorCallback.onIndicationChanged(serviceUUID, characterUUID, false)
                }
            }

            override fun onNotify(service: UUID, character: UUID, value: ByteArray) {
                connectorCallback.onCharacteristicChanged(service, character, value)
            }
        })
    }
}
