package event;

/**
 * A new page for the COVID detail view.
 */
public class CovidDetailUpdateEvent {
    private final String url;

    public CovidDetailUpdateEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
