/*
 * Returns three PlacesModel lists, the place, guardian place and relieved area lists, together
 * with BaseResponse status, each with its own getter and setter.
 */
package com.zenmebex.base_model.response;

import com.zenmebex.base_model.model.PlacesModel;

import java.util.List;

public class ListPlaceResponse extends BaseResponse {

    private List<PlacesModel> sf_place_list;
    private List<PlacesModel> sf_guardian_place_list;
    /**
     * Same camelCase list name as in GetUserInfoResponse and GreenZoneResponse, while the other
     * two lists here use snake_case names.
     */
    private List<PlacesModel> relievedAreaList;

    public List<PlacesModel> getSfPlaceList() {
        return sf_place_list;
    }

    public List<PlacesModel> getSfGuardianPlaceList() {
        return sf_guardian_place_list;
    }

    public List<PlacesModel> getRelievedAreaList() {
        return relievedAreaList;
    }

    public void setRelievedAreaList(List<PlacesModel> relievedAreaList) {
        this.relievedAreaList = relievedAreaList;
    }

    public void setSfPlaceList(List<PlacesModel> sfPlaceList) {
        this.sf_place_list = sfPlaceList;
    }

    public void setSfGuardianPlaceList(List<PlacesModel> sfGuardianPlaceList) {
        this.sf_guardian_place_list = sfGuardianPlaceList;
    }

}
