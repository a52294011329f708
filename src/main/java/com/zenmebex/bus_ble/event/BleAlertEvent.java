package com.zenmebex.bus_ble.event;

/**
 * An object's device started (ring true) or stopped ringing.
 */
public class BleAlertEvent {
    private final String objectId;
    private final boolean ring;

    public BleAlertEvent(String objectId, boolean ring) {
        this.objectId = objectId;
        this.ring = ring;
    }

    public String getObjectId() {
        return objectId;
    }

    public boolean isRing() {
        return ring;
    }
}
