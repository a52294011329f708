/*
 * Reply wrapper for the place model returned after adding a place.
 */
package com.zenmebex.base_model.response;

import com.zenmebex.base_model.model.PlacesModel;

public class PlaceAddResponse extends BaseResponse {

    private PlacesModel place;

    public PlacesModel getPlace() {
        return place;
    }

    public void setPlace(PlacesModel place) {
        this.place = place;
    }
}
