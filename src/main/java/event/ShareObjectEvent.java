package event;

/**
 * Asks to show the share page of an object.
 */
public class ShareObjectEvent {
    private final String objectId;

    public ShareObjectEvent(String objectId) {
        this.objectId = objectId;
    }
}
