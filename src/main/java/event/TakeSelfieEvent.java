package event;

/**
 * Asks the map to take a picture with the camera.
 */
public class TakeSelfieEvent {
}
