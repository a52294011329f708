package event;

import java.util.Map;

/**
 * History points to draw on the map: index to {"la","lo"}, the selected index, and whether
 * the device is connected.
 */
public class HistoryLocationRecordEvent {
    public final boolean connected;
    public final int selectedIndex;
    public final Map<Integer, Map<String, Double>> locationMap;

    public HistoryLocationRecordEvent(boolean connected, int selectedIndex, Map<Integer, Map<String, Double>> locationMap) {
        this.connected = connected;
        this.selectedIndex = selectedIndex;
        this.locationMap = locationMap;
    }
}
