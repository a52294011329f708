package event;

/**
 * The place sheet returns to its normal height.
 */
public class PlaceDetailRecoveryEvent {
}
