package event;

/**
 * The map's place sheet: the add-emergency-number page.
 * back true returns from that page, false opens it.
 */
public class AddEmergencyNumberEvent {
    private final boolean back;

    public AddEmergencyNumberEvent(boolean back) {
        this.back = back;
    }

    public boolean isBack() {
        return back;
    }
}
