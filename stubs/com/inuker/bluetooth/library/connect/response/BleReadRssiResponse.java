/*
 * Stand-in for BluetoothKit (com.inuker.bluetooth.library; not served here): the result of an RSSI read.
 */
package com.inuker.bluetooth.library.connect.response;

public interface BleReadRssiResponse {
    void onResponse(int code, Integer rssi);
}
