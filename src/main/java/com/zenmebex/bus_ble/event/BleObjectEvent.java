package com.zenmebex.bus_ble.event;

/**
 * An object's device state changed; screens showing that object refresh.
 */
public class BleObjectEvent {
    private final String objectId;

    public BleObjectEvent(String objectId) {
        this.objectId = objectId;
    }

    public String getObjectId() {
        return objectId;
    }
}
