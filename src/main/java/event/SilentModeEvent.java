package event;

/**
 * Opens the silent mode sheet of an object, or closes it (dismiss true).
 */
public class SilentModeEvent {
    private final String objectId;
    public final boolean dismiss;

    public SilentModeEvent(String objectId, boolean dismiss) {
        this.objectId = objectId;
        this.dismiss = dismiss;
    }

    public String getObjectId() {
        return objectId;
    }
}
