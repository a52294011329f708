/*
 * Reply wrapper carrying a single neighbourhood model, which stays null until the setter or
 * deserialization fills it.
 */
package com.zenmebex.base_model.response;

import com.zenmebex.base_model.model.NeighbourhoodModel;

public class NeighbourhoodResponse extends BaseResponse {

    private NeighbourhoodModel neighbourhood;

    public NeighbourhoodModel getNeighbourhood() {
        return neighbourhood;
    }

    public void setNeighbourhood(NeighbourhoodModel neighbourhood) {
        this.neighbourhood = neighbourhood;
    }
}
