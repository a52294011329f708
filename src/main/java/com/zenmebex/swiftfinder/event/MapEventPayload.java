package com.zenmebex.swiftfinder.event;

/**
 * A sheet page of an object reports its content height, or that it was closed (dismiss true).
 */
public class MapEventPayload {
    private final String objectId;
    private final MapEvent.EventType eventType;
    private final int height;
    private final boolean dismiss;

    public MapEventPayload(String objectId, MapEvent.EventType eventType, int height) {
        this.objectId = objectId;
        this.eventType = eventType;
        this.height = height;
        this.dismiss = false;
    }

    public MapEventPayload(String objectId, MapEvent.EventType eventType, boolean dismiss) {
        this.objectId = objectId;
        this.eventType = eventType;
        this.height = 0;
        this.dismiss = dismiss;
    }

    public String getObjectId() {
        return objectId;
    }

    public MapEvent.EventType getEventType() {
        return eventType;
    }

    public int getHeight() {
        return height;
    }

    public boolean isDismiss() {
        return dismiss;
    }
}
