/*
 * Describes one saved place for an account: name and address, a location with a radius, a wifi
 * name, a safety level, a notification switch, a type, a green-zone flag and the people tied to
 * it. Identity is sf_place_id alone, so equals and hashCode ignore all other fields. The instance
 * moves between Android components as a Parcel. writeToParcel and the protected constructor share
 * a fourteen-value order, and the people list is written as nested PeopleModel parcels, so each
 * person carries its own location, greeting and other nested data. Unlike PeopleModel, getLocation
 * here returns only the stored value, with no websocket lookup.
 */
package com.zenmebex.base_model.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmebex.base_model.bean.SFLocationBean;

import java.util.List;
import java.util.Objects;

/**
 * @ ClassName: PlacesModel
 * @ Description: places类
 */

public class PlacesModel implements Parcelable {
    //帐户ID
    private String account_id;
    //地址全称
    private String address_detail;
    //地址名称
    private String address_name;
    //定位坐标
    private SFLocationBean location;
    //名称 家/公司 等
    private String name;
    //所属小区id
    private String neighborhood_id;
    //通知是否打开
    private boolean notification_enable;
    //位置半径
    private double radius;
    //安全级别
    private int safety_level;
    //位置id
    private String sf_place_id;
    //类型
    private int type;
    //wifi
    private String wifi;
    //位置相关人信息
    private List<PeopleModel> people_list;
    //是否是安全区 1：是
    private int is_relieved_area;

    /**
     * Every field starts at its default: strings, location and people list null, numbers 0,
     * notification false.
     */
    public PlacesModel() {
    }

    public String getAccountId() {
        return this.account_id;
    }

    public String getAddressDetail() {
        return this.address_detail;
    }

    public String getAddressName() {
        return this.address_name;
    }

    public SFLocationBean getLocation() {
        return this.location;
    }

    public String getName() {
        return this.name;
    }

    public String getNeighborhoodId() {
        return this.neighborhood_id;
    }

    public boolean getNotificationEnable() {
        return this.notification_enable;
    }

    public List<PeopleModel> getPeopleList() {
        return this.people_list;
    }

    public double getRadius() {
        return this.radius;
    }

    public int getSafetyLevel() {
        return this.safety_level;
    }

    public String getSfPlaceId() {
        return this.sf_place_id;
    }

    public int getType() {
        return this.type;
    }

    public String getWifi() {
        return this.wifi;
    }

    /**
     * Only an is_relieved_area of exactly 1 counts as a green zone; 0, 2 or any other value
     * returns false.
     */
    public boolean isGreenZone() {
        return this.is_relieved_area == 1;
    }

    public void setAccountId(String accountId) {
        this.account_id = accountId;
    }

    public void setAddressDetail(String addressDetail) {
        this.address_detail = addressDetail;
    }

    public void setAddressName(String addressName) {
        this.address_name = addressName;
    }

    /**
     * Takes the raw int rather than a boolean, so callers pass 1 to mark a green zone.
     */
    public void setIsGreenZone(int isRelievedArea) {
        this.is_relieved_area = isRelievedArea;
    }

    public void setLocation(SFLocationBean location) {
        this.location = location;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNeighborhoodId(String neighborhoodId) {
        this.neighborhood_id = neighborhoodId;
    }

    public void setNotificationEnable(boolean notificationEnable) {
        this.notification_enable = notificationEnable;
    }

    public void setPeopleList(List<PeopleModel> peopleList) {
        this.people_list = peopleList;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    public void setSafetyLevel(int safetyLevel) {
        this.safety_level = safetyLevel;
    }

    public void setSfPlaceId(String sfPlaceId) {
        this.sf_place_id = sfPlaceId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWifi(String wifi) {
        this.wifi = wifi;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // Two places with null ids are equal, and getClass() keeps subclasses from comparing equal
        // to this class.
        return Objects.equals(this.sf_place_id, ((PlacesModel) obj).sf_place_id);
    }

    public int hashCode() {
        // Hashes only the id, which keeps hashCode consistent with equals.
        return Objects.hash(new Object[]{this.sf_place_id});
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.account_id);
        parcel.writeString(this.address_detail);
        parcel.writeString(this.address_name);
        parcel.writeParcelable(this.location, flags);
        parcel.writeString(this.name);
        parcel.writeString(this.neighborhood_id);
        // The boolean travels as one byte, 1 or 0, and the constructor treats any nonzero byte as
        // true.
        parcel.writeByte((byte) (this.notification_enable ? 1 : 0));
        parcel.writeDouble(this.radius);
        parcel.writeInt(this.safety_level);
        parcel.writeString(this.sf_place_id);
        parcel.writeInt(this.type);
        parcel.writeString(this.wifi);
        // writeTypedList calls each PeopleModel's writeToParcel, so a change to PeopleModel's
        // parcel order changes this layout too; a null list reads back as null.
        parcel.writeTypedList(this.people_list);
        parcel.writeInt(this.is_relieved_area);
    }

    protected PlacesModel(Parcel parcel) {
        // Starts true and flips only when the byte read is 0.
        boolean notificationEnable = true;
        this.account_id = parcel.readString();
        this.address_detail = parcel.readString();
        this.address_name = parcel.readString();
        this.location = (SFLocationBean) parcel.readParcelable(SFLocationBean.class.getClassLoader());
        this.name = parcel.readString();
        this.neighborhood_id = parcel.readString();
        if (parcel.readByte() == (byte) 0) {
            notificationEnable = false;
        }
        this.notification_enable = notificationEnable;
        this.radius = parcel.readDouble();
        this.safety_level = parcel.readInt();
        this.sf_place_id = parcel.readString();
        this.type = parcel.readInt();
        this.wifi = parcel.readString();
        // Must come right after the wifi string; is_relieved_area is the last value and is read
        // only after the whole people list.
        this.people_list = parcel.createTypedArrayList(PeopleModel.CREATOR);
        this.is_relieved_area = parcel.readInt();
    }

    public static final Creator<PlacesModel> CREATOR = new Creator<PlacesModel>() {
        public PlacesModel createFromParcel(Parcel parcel) {
            return new PlacesModel(parcel);
        }

        public PlacesModel[] newArray(int size) {
            return new PlacesModel[size];
        }
    };
}
