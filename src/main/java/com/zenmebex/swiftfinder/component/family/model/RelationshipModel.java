/*
 * Holds a relationship as a numeric key, a string-resource id for its display name and a selection
 * flag, and can travel between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor handle the same three fields in the same order. Any change to one side must be
 * mirrored on the other, or the fields will be read back shifted.
 */
package com.zenmebex.swiftfinder.component.family.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RelationshipModel implements Parcelable {
    private int key;
    private int name;

    /**
     * Not filled in by RelationshipAdapter; it starts false and changes only through setSelect.
     */
    private boolean isSelect;

    public int getKey() {
        return key;
    }

    public int getName() {
        return name;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public void setName(int name) {
        this.name = name;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.key);
        dest.writeInt(this.name);
        // The flag is packed into one byte, 1 for true, and the reading constructor treats any
        // nonzero byte as true.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
    }

    public RelationshipModel() {
    }

    protected RelationshipModel(Parcel in) {
        this.key = in.readInt();
        this.name = in.readInt();
        this.isSelect = in.readByte() != 0;
    }

    public static final Parcelable.Creator<RelationshipModel> CREATOR = new Parcelable.Creator<RelationshipModel>() {
        @Override
        public RelationshipModel createFromParcel(Parcel source) {
            return new RelationshipModel(source);
        }

        @Override
        public RelationshipModel[] newArray(int size) {
            return new RelationshipModel[size];
        }
    };
}
