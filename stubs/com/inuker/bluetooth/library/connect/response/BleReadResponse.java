/*
 * Stand-in for BluetoothKit (com.inuker.bluetooth.library; not served here): the result of a read.
 */
package com.inuker.bluetooth.library.connect.response;

public interface BleReadResponse {
    void onResponse(int code, byte[] data);
}
