/*
 * Holds one drive record and lets it pass between Android components as a Parcelable. The record
 * covers route endpoints and steps, parking, toll and detail text, mileage, category, timestamps
 * and extended attributes. The nullable numbers are boxed so that an unset value survives the
 * parcel round trip, and their getters substitute defaults instead of returning null. Identity is
 * the id alone, so equals, hashCode and any set or map holding profiles ignore every other field.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order, or
 * unparceled objects receive shifted values.
 */
package com.zenmebex.base_model.database;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmebex.base_model.bean.DriveExtendedAttributesModel;
import com.zenmebex.base_model.bean.DriveLocationModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DriveProfile implements Parcelable {

    private String id;
    private String objectId;
    private DriveLocationModel start;
    private DriveLocationModel destination;
    private List<DriveLocationModel> steps;
    private String parking;
    private String tolls;
    private String details;
    private String encodedPolyline;
    private Integer mileage;
    private Integer category;
    private String subCategory;
    private Integer autoCreate;
    private Long createTime;
    private Long updateTime;
    private DriveExtendedAttributesModel extendedAttributes;
    private int type;

    /**
     * Does not set type or encodedPolyline, so a profile built here has type 0 and a null polyline
     * until a setter or unparceling fills them.
     */
    public DriveProfile(String id, String objectId, DriveLocationModel start, DriveLocationModel destination, List<DriveLocationModel> steps, String parking, String tolls, String details, Integer mileage, Integer category, String subCategory, Integer autoCreate, Long createTime, Long updateTime, DriveExtendedAttributesModel extendedAttributes) {
        this.id = id;
        this.objectId = objectId;
        this.start = start;
        this.destination = destination;
        this.steps = steps;
        this.parking = parking;
        this.tolls = tolls;
        this.details = details;
        this.mileage = mileage;
        this.category = category;
        this.subCategory = subCategory;
        this.autoCreate = autoCreate;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.extendedAttributes = extendedAttributes;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; type and encodedPolyline come
     * last, after extendedAttributes.
     */
    protected DriveProfile(Parcel in) {
        id = in.readString();
        objectId = in.readString();
        start = (DriveLocationModel) in.readSerializable();
        destination = (DriveLocationModel) in.readSerializable();
        // After unparceling, steps is always a fresh non-null list, because readList only adds
        // items into the list it is given.
        steps = new ArrayList<>();
        in.readList(steps, DriveLocationModel.class.getClassLoader());
        parking = in.readString();
        tolls = in.readString();
        details = in.readString();
        // readValue returns either a boxed value or null, matching writeValue. An unset mileage
        // therefore stays null here, and only getMileage turns it into 0.
        mileage = (Integer) in.readValue(Integer.class.getClassLoader());
        category = (Integer) in.readValue(Integer.class.getClassLoader());
        subCategory = in.readString();
        autoCreate = (Integer) in.readValue(Integer.class.getClassLoader());
        createTime = (Long) in.readValue(Long.class.getClassLoader());
        updateTime = (Long) in.readValue(Long.class.getClassLoader());
        extendedAttributes = (DriveExtendedAttributesModel) in.readSerializable();
        type = in.readInt();
        encodedPolyline = in.readString();
    }

    /**
     * Android calls this to rebuild profiles from a Parcel and to allocate arrays of them.
     */
    public static final Creator<DriveProfile> CREATOR = new Creator<DriveProfile>() {
        @Override
        public DriveProfile createFromParcel(Parcel in) {
            return new DriveProfile(in);
        }

        @Override
        public DriveProfile[] newArray(int size) {
            return new DriveProfile[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals a plain DriveProfile, even when the ids match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DriveProfile that = (DriveProfile) o;
        // Two profiles whose ids are both null count as equal, because Objects.equals treats null
        // as equal to null.
        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        // Hashes only id, which keeps it consistent with equals. Changing id with setId while the
        // profile is in a hash set or used as a map key leaves it in the wrong bucket.
        return Objects.hash(id);
    }

    /**
     * Null reads as 1. The field itself, and so the parcel, still holds null; the default is
     * applied only on read.
     */
    public Integer getAutoCreate() {
        if (autoCreate == null) {
            return 1;
        }
        return autoCreate;
    }

    /**
     * Null reads as 2, and the default is never stored back into the field.
     */
    public Integer getCategory() {
        if (category == null) {
            return 2;
        }
        return category;
    }

    /**
     * Null reads as 0L.
     */
    public Long getCreateTime() {
        if (createTime == null) {
            return 0L;
        }
        return createTime;
    }

    public DriveLocationModel getDestination() {
        return destination;
    }

    public String getDetails() {
        return details;
    }

    public String getEncodedPolyline() {
        return encodedPolyline;
    }

    public DriveExtendedAttributesModel getExtendedAttributes() {
        return extendedAttributes;
    }

    public String getId() {
        return id;
    }

    /**
     * Null reads as 0.
     */
    public Integer getMileage() {
        if (mileage == null) {
            return 0;
        }
        return mileage;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getParking() {
        return parking;
    }

    public DriveLocationModel getStart() {
        return start;
    }

    public List<DriveLocationModel> getSteps() {
        return steps;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public String getTolls() {
        return tolls;
    }

    public int getType() {
        return type;
    }

    /**
     * Follows the same null-to-0L rule as getCreateTime.
     */
    public Long getUpdateTime() {
        if (updateTime == null) {
            return 0L;
        }
        return updateTime;
    }

    public void setAutoCreate(Integer autoCreate) {
        this.autoCreate = autoCreate;
    }

    public void setCategory(Integer category) {
        this.category = category;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setDestination(DriveLocationModel destination) {
        this.destination = destination;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setEncodedPolyline(String encodedPolyline) {
        this.encodedPolyline = encodedPolyline;
    }

    public void setExtendedAttributes(DriveExtendedAttributesModel extendedAttributes) {
        this.extendedAttributes = extendedAttributes;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMileage(Integer mileage) {
        this.mileage = mileage;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setParking(String parking) {
        this.parking = parking;
    }

    public void setStart(DriveLocationModel start) {
        this.start = start;
    }

    public void setSteps(List<DriveLocationModel> steps) {
        this.steps = steps;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    public void setTolls(String tolls) {
        this.tolls = tolls;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.objectId);
        dest.writeSerializable(this.start);
        dest.writeSerializable(this.destination);
        dest.writeList(this.steps);
        dest.writeString(this.parking);
        dest.writeString(this.tolls);
        dest.writeString(this.details);
        dest.writeValue(this.mileage);
        dest.writeValue(this.category);
        dest.writeString(this.subCategory);
        dest.writeValue(this.autoCreate);
        dest.writeValue(this.createTime);
        dest.writeValue(this.updateTime);
        dest.writeSerializable(this.extendedAttributes);
        // type is a primitive, so writeInt is enough. It and encodedPolyline are written last and
        // must stay last to match the Parcel constructor.
        dest.writeInt(this.type);
        dest.writeString(this.encodedPolyline);
    }

    /**
     * Leaves every object field null and type at 0. The defaulting getters then report 1 for
     * autoCreate, 2 for category, 0 for mileage and 0L for both timestamps.
     */
    public DriveProfile() {
    }
}
