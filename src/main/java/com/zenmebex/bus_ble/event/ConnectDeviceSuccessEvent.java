package com.zenmebex.bus_ble.event;

/**
 * A device connected; the id is its model name.
 */
public class ConnectDeviceSuccessEvent {
    private final String objectId;

    public ConnectDeviceSuccessEvent(String objectId) {
        this.objectId = objectId;
    }

    public String getObjectId() {
        return objectId;
    }
}
