package event;

import com.zenmebex.swiftfinder.event.DialogState;

/**
 * The bottom sheet was dragged to a new size.
 */
public class DialogStateEvent {
    private final DialogState state;

    public DialogStateEvent(DialogState state) {
        this.state = state;
    }

    public DialogState getState() {
        return state;
    }
}
