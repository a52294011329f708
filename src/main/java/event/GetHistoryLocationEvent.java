package event;

/**
 * Asks for an object's location history.
 */
public class GetHistoryLocationEvent {
}
