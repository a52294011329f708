package event;

/**
 * The map's object sheet: the share object page.
 * back true returns from that page, false opens it.
 */
public class NavigationEvent {
    private final boolean back;

    public NavigationEvent(boolean back) {
        this.back = back;
    }

    public boolean isBack() {
        return back;
    }
}
