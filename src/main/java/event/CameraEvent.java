package event;

/**
 * Asks the car screens to take the parking picture.
 */
public class CameraEvent {
}
