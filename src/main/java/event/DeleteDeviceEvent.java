package event;

/**
 * A device was removed from the list.
 */
public class DeleteDeviceEvent {
}
