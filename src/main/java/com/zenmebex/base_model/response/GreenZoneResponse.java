/*
 * Holds a PlacesModel list stored in relievedAreaList but exposed only as getGreenZoneList and
 * setGreenZoneList, so callers use the green zone names; status comes from BaseResponse.
 */
package com.zenmebex.base_model.response;

import com.zenmebex.base_model.model.PlacesModel;

import java.util.ArrayList;

public class GreenZoneResponse extends BaseResponse {

    private ArrayList<PlacesModel> relievedAreaList;


    public ArrayList<PlacesModel> getGreenZoneList() {
        return relievedAreaList;
    }

    public void setGreenZoneList(ArrayList<PlacesModel> relievedAreaList) {
        this.relievedAreaList = relievedAreaList;
    }
}
