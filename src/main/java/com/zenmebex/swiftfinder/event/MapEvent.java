package com.zenmebex.swiftfinder.event;

/**
 * What the map now shows in its bottom sheet, with the sheet's title. NONE means no sheet.
 * message carries the selected object's id.
 */
public class MapEvent {
    public final String title;
    public final EventType eventType;
    public String message;

    public MapEvent(String title, EventType eventType) {
        this.title = title;
        this.eventType = eventType;
    }

    public MapEvent(EventType eventType) {
        this("", eventType);
    }

    public enum EventType {
        NONE,
        SELECTED_OBJECT,
        PLACE_DETAIL,
        PLACE_SECURITY_INFO,
        MAP_DETAIL,
        SAFETY_DETAIL,
        NEAR_SHOOTING_DATA,
        COVID_DETAIL,
        DEVICE_SETTING,
        HISTORY_LOCATION,
        SEP_ALERT,
        SHARE_DEVICE
    }
}
