package event;

/**
 * Asks the add-car screens to send their add request again.
 */
public class AddCarEvent {
}
