/*
 * Stand-in for BluetoothKit (com.inuker.bluetooth.library; not served here): the result of a write.
 */
package com.inuker.bluetooth.library.connect.response;

public interface BleWriteResponse {
    void onResponse(int code);
}
