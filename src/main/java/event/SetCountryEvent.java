package event;

/**
 * The map's place sheet: the set country page.
 * back true returns from that page, false opens it.
 */
public class SetCountryEvent {
    private final boolean back;

    public SetCountryEvent(boolean back) {
        this.back = back;
    }

    public boolean isBack() {
        return back;
    }
}
