package event;

/**
 * The tag rang the phone.
 */
public class RingPhoneEvent {
}
