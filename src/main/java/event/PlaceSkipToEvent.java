package event;

/**
 * Asks to open a link from the place sheet.
 */
public class PlaceSkipToEvent {
    private final String url;

    public PlaceSkipToEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
