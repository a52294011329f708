package event;

/**
 * Asks to show an object's separation alert settings.
 */
public class SeparationAlertEvent {
    private final String objectId;

    public SeparationAlertEvent(String objectId) {
        this.objectId = objectId;
    }
}
