/*
 * Holds one sf_place_id string through getSfPlaceId and setSfPlaceId; it is null until set.
 */
package com.zenmebex.base_model.request;

public class PlaceDeleteParam {
    private String sf_place_id;

    public String getSfPlaceId() {
        return sf_place_id;
    }

    public void setSfPlaceId(String sfPlaceId) {
        sf_place_id = sfPlaceId;
    }
}
