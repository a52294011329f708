package com.zenmebex.bus_ble.event;

/**
 * The tag's button asks the open camera of that object to take a picture.
 */
public class CameraDoingEvent {
    private final String objectId;

    public CameraDoingEvent(String objectId) {
        this.objectId = objectId;
    }

    public String getObjectId() {
        return objectId;
    }
}
