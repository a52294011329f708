/*
 * Wraps a single BluetoothClient behind the BleClient interface so the app talks to one
 * process-wide Bluetooth client. Most methods pass their arguments straight to the client and
 * relay the result code through a Kotlin lambda. Scan results pass through ScanResultForwarder,
 * which drops unnamed or placeholder-named devices before they reach the app's listener. A
 * Bluetooth state listener is registered in disconnectAll and removed in release; it stops any
 * scan when the adapter reports off.
 */
package com.zenmebex.ble.core.manager

import com.inuker.bluetooth.library.BluetoothClient
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse
import com.inuker.bluetooth.library.model.BleGattProfile
import com.inuker.bluetooth.library.search.SearchRequest
import com.inuker.bluetooth.library.search.SearchResult
import com.zenmebex.base_model.ModelManager
import com.inuker.bluetooth.library.connect.listener.BluetoothStateListener
import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener
import com.inuker.bluetooth.library.search.response.SearchResponse
import java.util.UUID
import scan.BleScanDevice

/**
 * 封装Ble库
 */
class BleManager private constructor() : BleClient {
    /**
     * Built from ModelManager's context on first getInstance, so that context must already be set
     * by then.
     */
    private var client = BluetoothClient(ModelManager.getInstance().context)

    private val bluetoothStateListener = object : BluetoothStateListener() {
        override fun onBluetoothStateChanged(isConnected: Boolean) {
            if (!isConnected) {
                stopScan()
            }
        }
    }

    companion object {

        /**
         * Created lazily. Synchronized access means concurrent first calls still build only one
         * client.
         */
        private lateinit var manager: BleManager

        @Synchronized
        fun getInstance(): BleManager {
            if (!::manager.isInitialized) {
                manager = BleManager()
            }
            return manager
        }

    }

    /**
     * Only registers the status listener for the address. The GATT connection itself is opened by
     * readProfile through client.connect.
     */
    override fun connect(bleAddress: String, bleConnectStatusListener: BleConnectStatusListener) {
        client.registerConnectStatusListener(bleAddress, bleConnectStatusListener)
    }


    override fun enableNotify(macAddress: String, serviceUUID: UUID, characterUUID: UUID, bleNotifyResponse: BleNotifyResponse) {
        client.notify(macAddress, serviceUUID, characterUUID, bleNotifyResponse)
    }

    override fun isBluetoothOn(): Boolean {
        return client.isBluetoothOpened()
    }

    /**
     * Only removes the listener registered by connect. It does not open a new connection.
     */
    override fun reconnect(bleAddress: String, bleConnectStatusListener: BleConnectStatusListener) {
        client.unregisterConnectStatusListener(bleAddress, bleConnectStatusListener)
    }

    override fun disconnectAll() {
        // While client.isBluetoothOpened() is false, this only calls stopScan and skips the cache clearing.
        if (!client.isBluetoothOpened()) {
            stopScan()
            return
        }
        // Unregistering before registering keeps the same listener from being added twice when
        // disconnectAll runs repeatedly.
        client.unregisterBluetoothStateListener(bluetoothStateListener)
        client.registerBluetoothStateListener(bluetoothStateListener)
        clearCache()
    }

    override fun readRssi(macAddress: String, resp: (Int, Int) -> Unit) {
        client.readRssi(macAddress) { code, value ->
            resp(code, value)
        }
    }

    override fun readCharacteristic(macAddress: String, serviceUUID: UUID, characterUUID: UUID, resp: (Int, ByteArray?) -> Unit) {
        client.read(macAddress, serviceUUID, characterUUID) { code, value ->
            resp(code, value)
        }
    }

    override fun readProfile(bleAddress: String, onResponse: (Int, BleGattProfile?) -> Unit) {
        client.connect(bleAddress) { code, profile ->
            onResponse(code, profile)
        }
    }

    override fun clearCache() {
        // Does nothing while client.isBluetoothOpened() is false, the same check isBluetoothOn returns.
        if (!client.isBluetoothOpened()) {
            return
        }
        client.refreshCache()
    }

    override fun writeCharacteristic(macAddress: String, serviceUUID: UUID, characterUUID: UUID, value: ByteArray, resp: (Int) -> Unit) {
        client.write(macAddress, serviceUUID, characterUUID, value) { code ->
            resp(code)
        }
    }

    override fun writeDescriptor(macAddress: String, serviceUUID: UUID, characterUUID: UUID, value: ByteArray, resp: (Int) -> Unit) {
        // Uses the library's write without response on the characteristic, so no descriptor is
        // addressed and the code only confirms the request was sent.
        client.writeNoRsp(macAddress, serviceUUID, characterUUID, value) { code ->
            resp(code)
        }
    }

    override fun startScan(scanCallback: BleScanListener) {
        // One BLE scan lasting 5000 ms. The scan ends on its own, and ScanResultForwarder then
        // calls onScanStopped.
        val request = SearchRequest.Builder()
                .searchBluetoothLeDevice(5000, 1)
                .build()
        client.search(request, ScanResultForwarder(scanCallback))
    }

    override fun stopScan() {
        client.stopSearch()
    }

    override fun disconnect(macAddress: String) {
        client.disconnect(macAddress)
    }


    /**
     * Removes the state listener added in disconnectAll. Scans and connections are left as they
     * are.
     */
    override fun release() {
        client.unregisterBluetoothStateListener(bluetoothStateListener)
    }

    /**
     * Passes the library's search events to the app's BleScanListener one for one. Only found devices
     * are filtered.
     */
    class ScanResultForwarder(private val scanCallback: BleScanListener) : SearchResponse {
        override fun onDeviceFound(searchResult: SearchResult) {
            // Skips results without a scan record or with a null or empty name. It also skips any
            // name containing "null" in any case, so "NullTag" is dropped while "Tag1" passes.
            if (searchResult.scanRecord == null || searchResult.name.isNullOrEmpty() || searchResult.name.contains("NULL", true)) {
                return
            }
            scanCallback.onDeviceFound(BleScanDevice(searchResult.name, searchResult.address, searchResult.rssi, searchResult.scanRecord))
        }

        override fun onSearchCanceled() {
            scanCallback.onScanCanceled()
        }

        override fun onSearchStopped() {
            scanCallback.onScanStopped()
        }

        override fun onSearchStarted() {
            scanCallback.onScanStarted()
        }
    }

}
