package event;

/**
 * The SOS dialog was closed after sending.
 */
public class SosSuccessEvent {
}
