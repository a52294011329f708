package event;

import com.google.android.libraries.places.api.model.Place;

/**
 * A place chosen in the place search.
 */
public class PlaceSelectedEvent {
    private final Place place;

    public PlaceSelectedEvent(Place place) {
        this.place = place;
    }

    public Place getPlace() {
        return place;
    }
}
