package event;

/**
 * A device was added. The scan dialog also says which one: isAdded with its address.
 */
public class AddDeviceEvent {
    public final boolean isAdded;
    public final String address;

    public AddDeviceEvent() {
        this.isAdded = false;
        this.address = null;
    }

    public AddDeviceEvent(boolean isAdded, String address) {
        this.isAdded = isAdded;
        this.address = address;
    }
}
