package event;

/**
 * The map's object sheet: the separation alerts page.
 * back true returns from that page, false opens it.
 */
public class AlertsEvent {
    private final boolean back;

    public AlertsEvent(boolean back) {
        this.back = back;
    }

    public boolean isBack() {
        return back;
    }
}
