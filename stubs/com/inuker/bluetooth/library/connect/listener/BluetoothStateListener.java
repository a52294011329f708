/*
 * Stand-in for BluetoothKit (com.inuker.bluetooth.library; not served here): Bluetooth was switched on or
 * off.
 */
package com.inuker.bluetooth.library.connect.listener;

public abstract class BluetoothStateListener {
    public abstract void onBluetoothStateChanged(boolean openOrClosed);
}
