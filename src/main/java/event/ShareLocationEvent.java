package event;

/**
 * Asks to share the selected object's location.
 */
public class ShareLocationEvent {
}
