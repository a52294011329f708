/*
 * Request body pairing an owner account id with a list of place models for relieved areas; the
 * accessors pass the list reference through without copying it.
 */
package com.zenmebex.base_model.request;

import com.zenmebex.base_model.model.PlacesModel;

import java.util.List;

public class GreenZoneParam {
    private String ownerAccountId;
    private List<PlacesModel> relievedAreaList;

    public String getOwnerAccountId() {
        return ownerAccountId;
    }

    public void setOwnerAccountId(String ownerAccountId) {
        this.ownerAccountId = ownerAccountId;
    }

    public List<PlacesModel> getRelievedAreaList() {
        return relievedAreaList;
    }

    public void setRelievedAreaList(List<PlacesModel> relievedAreaList) {
        this.relievedAreaList = relievedAreaList;
    }
}
