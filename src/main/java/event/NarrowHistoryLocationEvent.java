package event;

/**
 * The history page was narrowed (true) or widened.
 */
public class NarrowHistoryLocationEvent {
    private final boolean narrow;

    public NarrowHistoryLocationEvent(boolean narrow) {
        this.narrow = narrow;
    }
}
