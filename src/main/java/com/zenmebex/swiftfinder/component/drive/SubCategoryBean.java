/*
 * Serializable holder pairing a sub-category string with a selection flag, through plain getters
 * and setters that do no checks.
 */
package com.zenmebex.swiftfinder.component.drive;

import java.io.Serializable;

public class SubCategoryBean implements Serializable {

    private String subCategory;
    /**
     * False until setSelect is called.
     */
    private boolean select;



    public String getSubCategory() {
        return subCategory;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setSubCategory(String category) {
        this.subCategory = category;
    }
}
