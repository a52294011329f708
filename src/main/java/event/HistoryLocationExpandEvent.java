package event;

/**
 * The history sheet was narrowed (true) or widened.
 */
public class HistoryLocationExpandEvent {
    private final boolean narrow;

    public HistoryLocationExpandEvent(boolean narrow) {
        this.narrow = narrow;
    }

    public boolean isNarrow() {
        return narrow;
    }
}
