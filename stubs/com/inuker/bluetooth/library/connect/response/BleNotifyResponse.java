/*
 * Stand-in for BluetoothKit (com.inuker.bluetooth.library; not served here): the result of switching on
 * notifications, then every value the device pushes.
 */
package com.inuker.bluetooth.library.connect.response;

import java.util.UUID;

public interface BleNotifyResponse {
    void onNotify(UUID service, UUID character, byte[] value);

    void onResponse(int code);
}
