/*
 * Stand-in for BluetoothKit (com.inuker.bluetooth.library; not served here): a device connected or
 * disconnected (Constants.STATUS_CONNECTED / STATUS_DISCONNECTED).
 */
package com.inuker.bluetooth.library.connect.listener;

public abstract class BleConnectStatusListener {
    public abstract void onConnectStatusChanged(String mac, int status);
}
