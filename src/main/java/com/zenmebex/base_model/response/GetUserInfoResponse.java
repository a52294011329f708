/*
 * Bundles one PeopleModel, one NeighbourhoodModel and an ArrayList of PlacesModel relieved areas
 * with BaseResponse status, each field exposed through a getter and setter.
 */
package com.zenmebex.base_model.response;

import com.zenmebex.base_model.model.NeighbourhoodModel;
import com.zenmebex.base_model.model.PeopleModel;
import com.zenmebex.base_model.model.PlacesModel;

import java.util.ArrayList;

public class GetUserInfoResponse extends BaseResponse{
    private PeopleModel people;
    private NeighbourhoodModel neighbourhood;
    /**
     * Unlike most fields in these responses it is camelCase, matching the name GreenZoneResponse
     * and ListPlaceResponse use for their PlacesModel lists.
     */
    private ArrayList<PlacesModel> relievedAreaList;

    public PeopleModel getPeople() {
        return people;
    }

    public void setPeople(PeopleModel people) {
        this.people = people;
    }

    public NeighbourhoodModel getNeighbourhood() {
        return neighbourhood;
    }

    public void setNeighbourhood(NeighbourhoodModel neighbourhood) {
        this.neighbourhood = neighbourhood;
    }

    public ArrayList<PlacesModel> getRelievedAreaList() {
        return relievedAreaList;
    }

    public void setRelievedAreaList(ArrayList<PlacesModel> relievedAreaList) {
        this.relievedAreaList = relievedAreaList;
    }
}
