package event;

/**
 * A history point was tapped on the map.
 */
public class HistorySelectIndexEvent {
    private final int index;

    public HistorySelectIndexEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
