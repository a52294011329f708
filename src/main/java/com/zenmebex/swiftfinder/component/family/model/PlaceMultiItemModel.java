/*
 * Wraps one row of a multi-type list. The type fixed at construction tells the adapter whether the
 * row is a header, a place or a default place. The matching payload is set afterwards through its
 * setter, and the payload that is not used stays null.
 */
package com.zenmebex.swiftfinder.component.family.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zenmebex.base_model.model.PlacesModel;

public class PlaceMultiItemModel implements MultiItemEntity {
    public static final int ITEM_HEADER = 0;
    public static final int ITEM_PLACE = 1;
    public static final int ITEM_DEFAULT_PLACE = 2;
    /**
     * Has no setter, so a row keeps the kind it was built with, and only the payload it points at
     * can change.
     */
    private int itemType;

    private PlacesModel placesModel;
    private DefaultPlacesModel defaultPlacesModel;

    public PlaceMultiItemModel(int itemType) {
        this.itemType = itemType;
    }

    public DefaultPlacesModel getDefaultPlacesModel() {
        return defaultPlacesModel;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public PlacesModel getPlacesModel() {
        return placesModel;
    }

    public void setDefaultPlacesModel(DefaultPlacesModel defaultPlacesModel) {
        this.defaultPlacesModel = defaultPlacesModel;
    }

    public void setPlacesModel(PlacesModel placesModel) {
        this.placesModel = placesModel;
    }
}
