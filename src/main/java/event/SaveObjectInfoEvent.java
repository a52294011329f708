package event;

/**
 * Asks the edit page to save the object's name and picture.
 */
public class SaveObjectInfoEvent {
}
