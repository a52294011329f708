package com.zenmebex.bus_ble.event;

/**
 * An object's device started (ring true) or stopped ringing (false); null when the ring ended by itself.
 */
public class BleAlertEvent {
    private final String objectId;
    private final Boolean ring;

    public BleAlertEvent(String objectId, Boolean ring) {
        this.objectId = objectId;
        this.ring = ring;
    }

    public String getObjectId() {
        return objectId;
    }

    public Boolean isRing() {
        return ring;
    }
}
