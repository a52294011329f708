package event;

/**
 * The parking picture was saved.
 */
public class PictureRefreshEvent {
}
