package event;

/**
 * The map's place sheet: the emergency phone numbers page.
 * back true returns from that page, false opens it.
 */
public class EmergencyNumberEvent {
    private final boolean back;

    public EmergencyNumberEvent(boolean back) {
        this.back = back;
    }

    public boolean isBack() {
        return back;
    }
}
