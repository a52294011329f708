/*
 * Stand-in for BluetoothKit (com.inuker.bluetooth.library; not served here): the result of a connect,
 * with the device's services once discovered.
 */
package com.inuker.bluetooth.library.connect.response;

import com.inuker.bluetooth.library.model.BleGattProfile;

public interface BleConnectResponse {
    void onResponse(int code, BleGattProfile profile);
}
