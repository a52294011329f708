package event;

/**
 * The place sheet takes the whole screen.
 */
public class PlaceDetailFullScreenEvent {
}
