package com.zenmebex.bus_ble.event;

import com.zenmebex.ble.device.WirelessChargerDevice;

/**
 * A wireless charger's state changed.
 */
public class WirelessChargerEvent {
    private final WirelessChargerDevice device;

    public WirelessChargerEvent(WirelessChargerDevice device) {
        this.device = device;
    }
}
