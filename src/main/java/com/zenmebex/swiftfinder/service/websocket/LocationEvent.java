package com.zenmebex.swiftfinder.service.websocket;

import com.zenmebex.base_model.bean.SFLocationBean;

/**
 * Carries a location taken from a fast-update message, posted on EventBus.
 */
public class LocationEvent {
    private SFLocationBean location;

    public LocationEvent(SFLocationBean location) {
        this.location = location;
    }

    public SFLocationBean getLocation() {
        return location;
    }
}
