package event;

/**
 * The map's object sheet: the settings page.
 * back true returns from that page, false opens it.
 */
public class SettingsEvent {
    private final boolean back;

    public SettingsEvent(boolean back) {
        this.back = back;
    }

    public boolean isBack() {
        return back;
    }
}
