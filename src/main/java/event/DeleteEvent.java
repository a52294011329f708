package event;

/**
 * Asks the map to delete the selected object.
 */
public class DeleteEvent {
}
