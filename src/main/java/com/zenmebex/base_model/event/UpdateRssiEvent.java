package com.zenmebex.base_model.event;

/**
 * The signal strength of an object's device changed.
 */
public class UpdateRssiEvent {
    private final String objectId;

    public UpdateRssiEvent(String objectId) {
        this.objectId = objectId;
    }

    public String getObjectId() {
        return objectId;
    }
}
