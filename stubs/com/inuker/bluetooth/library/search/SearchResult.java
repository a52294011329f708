/*
 * Stand-in for BluetoothKit (com.inuker.bluetooth.library; not served here): a device found by a search,
 * with its signal strength and advertisement bytes.
 */
package com.inuker.bluetooth.library.search;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;

public class SearchResult {
    public BluetoothDevice device;
    public int rssi;
    public byte[] scanRecord;
    private final String name;

    public SearchResult(BluetoothDevice device, String name, int rssi, byte[] scanRecord) {
        this.device = device;
        this.name = name;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
    }

    public String getName() {
        return name;
    }

    @SuppressLint("MissingPermission")
    public String getAddress() {
        return device != null ? device.getAddress() : "";
    }
}
