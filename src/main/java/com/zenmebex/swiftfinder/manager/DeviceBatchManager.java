package com.zenmebex.swiftfinder.manager;

import com.zenmebex.ble.BLEManager;
import com.zenmebex.ble.device.BleDevice;

/**
 * Switches every owned device between its foreground and background settings when the app comes
 * to the front or goes to the back. Active puts back the settings that pause turned off (the leash
 * delay stored under "leash_delay_time"); inactive pauses them.
 */
public class DeviceBatchManager {
    private static DeviceBatchManager instance;

    public static synchronized DeviceBatchManager getInstance() {
        if (instance == null) {
            instance = new DeviceBatchManager();
        }
        return instance;
    }

    public void setAllDevicesActive(boolean active) {
        for (BleDevice device : BLEManager.Companion.getInstance().getOrderedDevices()) {
            if (active) {
                device.onCleanup();
            } else {
                device.onPause();
            }
        }
    }
}
