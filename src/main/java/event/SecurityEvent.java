package event;

import android.location.Location;

/**
 * Asks to show safety data: around a place's location, or around an object's last seen
 * position (location null).
 */
public class SecurityEvent {
    private final String objectId;
    private final Location location;

    public SecurityEvent(String objectId) {
        this.objectId = objectId;
        this.location = null;
    }

    public SecurityEvent(Location location) {
        this.objectId = null;
        this.location = location;
    }

    public String getObjectId() {
        return objectId;
    }

    public Location getLocation() {
        return location;
    }
}
