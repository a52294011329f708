package event;

/**
 * The action chosen for the tag's double click.
 */
public class DoubleClickEvent {
    private final int action;

    public DoubleClickEvent(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
