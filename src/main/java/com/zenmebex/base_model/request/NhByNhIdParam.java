/*
 * Holds one neighbourhood_id string, read and written through getNhId and setNhId.
 */
package com.zenmebex.base_model.request;

public class NhByNhIdParam {
    private String neighbourhood_id;

    public String getNhId() {
        return neighbourhood_id;
    }

    public void setNhId(String neighbourhoodId) {
        neighbourhood_id = neighbourhoodId;
    }
}
