package event;

/**
 * The map's object sheet: the edit page.
 * back true returns from that page, false opens it.
 */
public class EditObjectStateEvent {
    private final boolean back;

    public EditObjectStateEvent(boolean back) {
        this.back = back;
    }

    public boolean isBack() {
        return back;
    }
}
