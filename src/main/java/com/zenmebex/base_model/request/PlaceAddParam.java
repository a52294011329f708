/*
 * Wraps one PlacesModel for an add request; the setter stores the given instance as it is.
 */
package com.zenmebex.base_model.request;

import com.zenmebex.base_model.model.PlacesModel;

public class PlaceAddParam {
    private PlacesModel place;

    public PlacesModel getPlace() {
        return place;
    }

    public void setPlace(PlacesModel place) {
        this.place = place;
    }
}
