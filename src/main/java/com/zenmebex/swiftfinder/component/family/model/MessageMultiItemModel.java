/*
 * Represents one row of a sectioned message list for a multi-type list adapter: either a header
 * row carrying a day string or a data row carrying a MsgModel. The item type is fixed at
 * construction and has no setter.
 */
package com.zenmebex.swiftfinder.component.family.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zenmebex.base_model.model.MsgModel;

public class MessageMultiItemModel implements MultiItemEntity {
    public static final int ITEM_HEADER = 0;
    public static final int ITEM_DATA = 1;

    private int itemType;
    private String day;
    private MsgModel placesModel;

    public MessageMultiItemModel(int itemType) {
        this.itemType = itemType;
    }

    public String getDay() {
        return day;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public MsgModel getPlacesModel() {
        return placesModel;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setPlacesModel(MsgModel placesModel) {
        this.placesModel = placesModel;
    }
}
