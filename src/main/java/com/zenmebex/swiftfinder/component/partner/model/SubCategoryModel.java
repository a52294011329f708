package com.zenmebex.swiftfinder.component.partner.model;

import java.io.Serializable;

/**
 * A drive sub-category. key is a string resource id, 0 when the category was typed in by the user;
 * name is then the text shown. select marks the chosen entry in the list.
 */
public class SubCategoryModel implements Serializable {
    private int key;
    private String name;
    private boolean select;

    public int getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
