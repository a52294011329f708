/*
 * Holds one drive record (start, destination, steps, parking and toll costs, details, mileage,
 * category data, and creation and update times) and flattens it into an Android Parcel. Each value
 * is a plain field with a getter and a setter and no checks, so nulls and negative numbers are
 * stored as given. writeToParcel and the protected Parcel constructor must keep the same field
 * order, and CREATOR builds instances from a Parcel through that constructor.
 */
package com.zenmebex.base_model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DriveRecordBean implements Parcelable {

    private String id;
    private String objectId;
    private String start;
    private String destination;
    /**
     * steps, details and extendedAttributes are kept as raw strings, and nothing in this class
     * parses them.
     */
    private String steps;
    private double parking;// 停车费用
    private double tolls;// 过路费用
    private String details;
    private String extendedAttributes;
    /**
     * mileage, category and autoCreate are ints with no range check; an unset value reads as 0.
     */
    private int mileage;
    private int category;
    private int autoCreate;
    /**
     * createTime and lastUpdate are longs carried as-is; this class never compares or orders them.
     */
    private long createTime;
    private long lastUpdate;
    private String subCategory;

    /**
     * Empty constructor for callers that fill the fields through setters; CREATOR uses the Parcel
     * constructor instead.
     */
    public DriveRecordBean() {
    }


    public int getAutoCreate() {
        return autoCreate;
    }

    public int getCategory() {
        return category;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getDestination() {
        return destination;
    }

    public String getDetails() {
        return details;
    }

    public String getExtendedAttributes() {
        return extendedAttributes;
    }

    public String getId() {
        return id;
    }

    public long getLastUpdate() {
        return lastUpdate;
    }

    public int getMileage() {
        return mileage;
    }

    public String getObjectId() {
        return objectId;
    }

    public double getParking() {
        return parking;
    }

    public String getStart() {
        return start;
    }

    public String getSteps() {
        return steps;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public double getTolls() {
        return tolls;
    }

    public void setAutoCreate(int autoCreate) {
        this.autoCreate = autoCreate;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setExtendedAttributes(String extendedAttributes) {
        this.extendedAttributes = extendedAttributes;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public void setMileage(int mileage) {
        this.mileage = mileage;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setParking(double parking) {
        this.parking = parking;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setSteps(String steps) {
        this.steps = steps;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    public void setTolls(double tolls) {
        this.tolls = tolls;
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The parcel order differs from the field declaration order: autoCreate is written after
     * lastUpdate, and subCategory and then extendedAttributes come last. Readers must follow this
     * method, not the field list. For example, writing extendedAttributes before subCategory here
     * without changing the constructor would swap the two strings on the receiving side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.objectId);
        dest.writeString(this.start);
        dest.writeString(this.destination);
        dest.writeString(this.steps);
        dest.writeDouble(this.parking);
        dest.writeDouble(this.tolls);
        dest.writeString(this.details);
        dest.writeInt(this.mileage);
        dest.writeInt(this.category);
        dest.writeLong(this.createTime);
        dest.writeLong(this.lastUpdate);
        dest.writeInt(this.autoCreate);
        dest.writeString(this.subCategory);
        dest.writeString(this.extendedAttributes);
    }

    /**
     * Reads the values back in the exact order writeToParcel wrote them. Each double, int and long
     * needs the matching readDouble, readInt or readLong call, because a type mismatch misaligns
     * every value after it.
     */
    protected DriveRecordBean(Parcel in) {
        this.id = in.readString();
        this.objectId = in.readString();
        this.start = in.readString();
        this.destination = in.readString();
        this.steps = in.readString();
        this.parking = in.readDouble();
        this.tolls = in.readDouble();
        this.details = in.readString();
        this.mileage = in.readInt();
        this.category = in.readInt();
        this.createTime = in.readLong();
        this.lastUpdate = in.readLong();
        this.autoCreate = in.readInt();
        this.subCategory = in.readString();
        this.extendedAttributes = in.readString();
    }

    /**
     * Android finds this public static final field by the name CREATOR when it unparcels a
     * DriveRecordBean, so the name must stay the same.
     */
    public static final Creator<DriveRecordBean> CREATOR = new Creator<DriveRecordBean>() {
        @Override
        public DriveRecordBean createFromParcel(Parcel source) {
            return new DriveRecordBean(source);
        }

        @Override
        public DriveRecordBean[] newArray(int size) {
            return new DriveRecordBean[size];
        }
    };

}
