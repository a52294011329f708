/*
 * Mutable holder for a nearby-place search result: a status code, an error message and a list of
 * PlaceItem entries. Each entry carries a name, icon, country, placeId, vicinity and a list of
 * address parts with short and long names.
 */
package com.zenmebex.base_model.map.model.bean;

import java.util.List;

public class NearPlaceBean {
    private String errorMessage;
    private List<PlaceItem> placeItemList;
    private int statusCode;

    public String getErrorMessage() {
        return errorMessage;
    }

    public List<PlaceItem> getPlaceItemList() {
        return placeItemList;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setPlaceItemList(List<PlaceItem> placeItemList) {
        this.placeItemList = placeItemList;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * PlaceItem and AddressComponent are non-static inner classes. Creating a PlaceItem needs an
     * enclosing NearPlaceBean instance, and creating an AddressComponent needs a PlaceItem.
     */
    public class PlaceItem{
        public String name;
        public String icon;
        public String country;
        public String placeId;
        public String vicinity;
        public List<AddressComponent> addressComponentList;
        public class AddressComponent{
            public String shortName;
            public String longName;
        }
    }

}
