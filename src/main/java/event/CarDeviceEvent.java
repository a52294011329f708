package event;

/**
 * Switches the main screen to the tab of a device kind ("device_tag" or "device_car").
 */
public class CarDeviceEvent {
    private final String deviceType;

    public CarDeviceEvent(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceType() {
        return deviceType;
    }
}
