package event;

/**
 * A device was updated.
 */
public class DeviceUpdateEvent {
}
