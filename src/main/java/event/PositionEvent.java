package event;

/**
 * Moves the map to a point.
 */
public class PositionEvent {
    public final double latitude;
    public final double longitude;

    public PositionEvent(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
