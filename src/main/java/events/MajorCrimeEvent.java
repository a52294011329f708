package events;

import android.location.Location;

/**
 * Asks to show major crimes around a place.
 */
public class MajorCrimeEvent {
    private final Location location;

    public MajorCrimeEvent(Location location) {
        this.location = location;
    }
}
