/*
 * Wraps one row of the people list for a multi-type list adapter. The row kind is fixed in the
 * constructor, and a row carries a DefaultPeopleModel placeholder or a PeopleModel, each set
 * afterwards through its setter.
 */
package com.zenmebex.swiftfinder.component.family.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zenmebex.base_model.model.PeopleModel;

/**
 * 多布局：添加人物，被我关心，关心我的人
 */
public class PeopleMultiItemModel implements MultiItemEntity {
    /**
     * These seven values, 0 to 6, are what getItemType returns, so they must stay distinct for
     * rows to be told apart.
     */
    public static final int ITEM_ADD_PEOPLE = 0;
    public static final int ITEM_I_CARE_FOR = 1;
    public static final int ITEM_CARE_FOR_DEFAULT = 2;
    public static final int ITEM_ACCEPT_REQUEST = 3;
    public static final int ITEM_WHO_CARES_FOR_ME = 4;
    public static final int ITEM_CARES_FOR_ME_DEFAULT = 5;
    public static final int ITEM_ME = 6;

    private int itemType;
    private DefaultPeopleModel defaultPeople;
    private PeopleModel people;

    public PeopleMultiItemModel(int itemType) {
        this.itemType = itemType;
    }

    public DefaultPeopleModel getDefaultPeople() {
        return defaultPeople;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public PeopleModel getPeople() {
        return people;
    }

    public void setDefaultPeople(DefaultPeopleModel defaultPeople) {
        this.defaultPeople = defaultPeople;
    }

    public void setPeople(PeopleModel people) {
        this.people = people;
    }
}
