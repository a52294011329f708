package event;

/**
 * Asks to show an object's location history.
 */
public class HistoryLocationEvent {
    private final String objectId;

    public HistoryLocationEvent(String objectId) {
        this.objectId = objectId;
    }
}
