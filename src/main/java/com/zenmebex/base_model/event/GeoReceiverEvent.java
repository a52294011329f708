package com.zenmebex.base_model.event;

/**
 * A geofence transition: the geofence id and the transition type.
 */
public class GeoReceiverEvent {
    private final String customId;
    private final int type;

    public GeoReceiverEvent(String customId, int type) {
        this.customId = customId;
        this.type = type;
    }

    public String getCustomId() {
        return customId;
    }

    public int getType() {
        return type;
    }
}
