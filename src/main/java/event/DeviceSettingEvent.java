package event;

/**
 * Asks to show an object's device settings.
 */
public class DeviceSettingEvent {
    private final String objectId;

    public DeviceSettingEvent(String objectId) {
        this.objectId = objectId;
    }
}
