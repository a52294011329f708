package com.zenmebex.ble.core.manager

import com.inuker.bluetooth.library.BluetoothClient
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse
import com.inuker.bluetooth.library.model.BleGattProfile
import com.inuker.bluetooth.library.search.SearchRequest
import com.inuker.bluetooth.library.search.SearchResult
import com.zenmebex.base_model.ModelManager
import listener.ConnectStateObserver
import listener.ConnectStatusListener
import search.SearchListener
import java.util.UUID
import model.BleScanDevice

/**
 * 封装Ble库
 */
class BleManager private constructor() : BleClient {
    /**
     * Built on the first getInstance call, so ModelManager must already hold a context by then.
     */
    private var client = BluetoothClient(ModelManager.getInstance().context)

    companion object {

        // Lazy singleton. @Synchronized on getInstance stops two threads from each creating a
        // client.
        private lateinit var manager: BleManager

        @Synchronized
        fun getInstance(): BleManager {
            if (!::manager.isInitialized) {
                manager = BleManager()
            }
            return manager
        }

    }

    override fun connect(bleAddress: String, bleConnectStatusListener: ConnectStatusListener) {
        client.a(bleAddress, bleConnectStatusListener)
    }


    override fun enableNotify(macAddress: String, serviceUUID: UUID, characterUUID: UUID, bleNotifyResponse: BleNotifyResponse) {
        client.b(macAddress, serviceUUID, characterUUID, bleNotifyResponse)
    }

    override fun isBluetoothOn(): Boolean {
        return client.B()
    }

    override fun reconnect(bleAddress: String, bleConnectStatusListener: ConnectStatusListener) {
        client.d(bleAddress, bleConnectStatusListener)
    }

    override fun disconnectAll() {
        // While client.B() is false, this only calls stopScan and skips the cache clearing.
        if (!client.B()) {
            stopScan()
            return
        }
        // The observer calls stopScan only when a change reports not connected. The cache below is
        // cleared right away, without waiting for that.
        client.n(object : ConnectStateObserver {
            override fun onStateChanged(isConnected: Boolean) {
                if (!isConnected) {
                    stopScan()
                }
            }
        })
        clearCache()
    }

    override fun readRssi(macAddress: String, resp: (Int, Int) -> Unit) {
        client.l(macAddress) { code, value ->
            resp(code, value)
        }
    }

    override fun readCharacteristic(macAddress: String, serviceUUID: UUID, characterUUID: UUID, resp: (Int, ByteArray?) -> Unit) {
        client.r(macAddress, serviceUUID, characterUUID) { code, value ->
            resp(code, value)
        }
    }

    override fun readProfile(bleAddress: String, onResponse: (Int, BleGattProfile?) -> Unit) {
        client.x(bleAddress) { code, profile ->
            onResponse(code, profile)
        }
    }

    override fun clearCache() {
        // Does nothing while client.B() is false, the same check isBluetoothOn returns.
        if (!client.B()) {
            return
        }
        client.q()
    }

    override fun writeCharacteristic(macAddress: String, serviceUUID: UUID, characterUUID: UUID, value: ByteArray, resp: (Int) -> Unit) {
        client.k(macAddress, serviceUUID, characterUUID, value) { code ->
            resp(code)
        }
    }

    override fun writeDescriptor(macAddress: String, serviceUUID: UUID, characterUUID: UUID, value: ByteArray, resp: (Int) -> Unit) {
        client.e(macAddress, serviceUUID, characterUUID, value) { code ->
            resp(code)
        }
    }

    override fun startScan(scanCallback: ScanCallback) {
        val request = SearchRequest.Builder()
                .e(5000, 1)
                .build()
        client.h(request, ScanResultForwarder(scanCallback))
    }

    override fun stopScan() {
        if (client.B()) {
            return
        }
        client.C()
    }

    override fun disconnect(macAddress: String) {
        client.disconnect(macAddress)
    }


    override fun release() {
        client.c()
    }

    /**
     * Passes the library's search events to the app's ScanCallback one for one. Only found devices
     * are filtered.
     */
    class ScanResultForwarder(private val scanCallback: ScanCallback) : SearchListener {
        override fun onDeviceFound(searchResult: SearchResult) {
            // Drops results with no scan record, a null or empty name, or a name containing "NULL"
            // in any case, such as "null" or "Dev_Null". isNullOrEmpty runs first, so contains
            // never sees a null name.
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
