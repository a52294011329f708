/*
 * Holds a string resource id and a drawable resource id for one edit option. Its setters return
 * this, so calls can be chained, and a field never set stays 0.
 */
package com.zenmebex.swiftfinder.component.partner.model;

import java.io.Serializable;

public class EditNameModel implements Serializable {
    private int editName;
    private int editImage;

    public int getEditName() {
        return editName;
    }

    public int getEditImage() {
        return editImage;
    }

    public EditNameModel setEditName(int editName) {
        this.editName = editName;
        return this;
    }

    public EditNameModel setEditImage(int editImage) {
        this.editImage = editImage;
        return this;
    }
}
