/*
 * Holds one default entry for the people list: an integer type, integer name and image values, and
 * delete and replace flags. It can pass through an Android Parcel, and PeopleTypeAdapter builds it
 * from JSON, storing string and drawable resource identifiers in the name and image fields.
 */
package com.zenmebex.swiftfinder.component.family.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DefaultPeopleModel implements Parcelable {
    private int defaultType;
    private int defaultName;
    private int defaultImage;
    private boolean isDelete;
    private boolean isReplace;

    public DefaultPeopleModel() {
    }

    public int getDefaultImage() {
        return defaultImage;
    }

    public int getDefaultName() {
        return defaultName;
    }

    public int getDefaultType() {
        return defaultType;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public boolean isReplace() {
        return isReplace;
    }

    public void setDefaultImage(int defaultImage) {
        this.defaultImage = defaultImage;
    }

    public void setDefaultName(int defaultName) {
        this.defaultName = defaultName;
    }

    public void setDefaultType(int defaultType) {
        this.defaultType = defaultType;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    public void setReplace(boolean replace) {
        isReplace = replace;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written to the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields go out in a fixed order, three ints then two bytes, and the Parcel constructor
        // reads them back in that same order; changing one side without the other shifts every
        // later field.
        dest.writeInt(this.defaultType);
        dest.writeInt(this.defaultName);
        dest.writeInt(this.defaultImage);
        dest.writeByte(this.isDelete ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isReplace ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads back what writeToParcel wrote; a boolean is true for any nonzero byte, so the 1 or 0
     * written there round-trips.
     */
    protected DefaultPeopleModel(Parcel in) {
        this.defaultType = in.readInt();
        this.defaultName = in.readInt();
        this.defaultImage = in.readInt();
        this.isDelete = in.readByte() != 0;
        this.isReplace = in.readByte() != 0;
    }

    public static final Creator<DefaultPeopleModel> CREATOR = new Creator<DefaultPeopleModel>() {
        @Override
        public DefaultPeopleModel createFromParcel(Parcel source) {
            return new DefaultPeopleModel(source);
        }

        @Override
        public DefaultPeopleModel[] newArray(int size) {
            return new DefaultPeopleModel[size];
        }
    };
}
