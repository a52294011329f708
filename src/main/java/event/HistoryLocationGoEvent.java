package event;

/**
 * The map's object sheet: the location history page.
 * back true returns from that page, false opens it.
 */
public class HistoryLocationGoEvent {
    private final boolean back;

    public HistoryLocationGoEvent(boolean back) {
        this.back = back;
    }

    public boolean isBack() {
        return back;
    }
}
