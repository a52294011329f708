package com.zenmebex.map;

import android.content.Context;
import android.location.Location;

/**
 * Process-wide holder of the phone's last location fix and of the key the Google web services
 * (directions, static maps) are called with.
 */
public class LocationHolder {

    private static final LocationHolder INSTANCE = new LocationHolder();

    /**
     * The web-services key, read by the GeoApiContext builders and the static-map URLs. Null until
     * init runs.
     */
    public static String sourceId;

    private volatile Location location;

    private LocationHolder() {
    }

    public static LocationHolder getInstance() {
        return INSTANCE;
    }

    /**
     * The map SDK reads its own key from the manifest and the web client id is for sign-in, so only
     * the web-services key is kept.
     */
    public void init(Context context, String mapKey, String webServiceKey, String webClientId) {
        sourceId = webServiceKey;
    }

    /**
     * The last fix stored by setLocation, or null while none has arrived.
     */
    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }
}
