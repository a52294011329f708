/*
 * Parcelable container for an account's PeopleModel, an SFLocationBean location, an SosModel, a
 * ShootingModel incident and a place name string. writeToParcel and the Parcel constructor walk
 * the fields in one order: account info, place name, location, sos, incident. That order differs
 * from the declaration order, and CREATOR rebuilds instances for Android.
 */
package com.zenmebex.base_model.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmebex.base_model.bean.SFLocationBean;
import com.zenmebex.base_model.bean.SosModel;

public class MsgContentModel implements Parcelable {
    /** 个人信息*/
    private PeopleModel account_info;
    /** 位置信息*/
    private SFLocationBean cared_for_location;
    /** sos信息*/
    private SosModel sos;
    /** 枪击 事件*/
    private ShootingModel incident_info;
    /** 个人位置 信息的地址*/
    private String place_name;

    public MsgContentModel() {
    }

    public SFLocationBean getCared_for_location() {
        return cared_for_location;
    }

    public ShootingModel getIncidentInfo() {
        return incident_info;
    }

    /**
     * getPeople and setPeople read and write the account_info field.
     */
    public PeopleModel getPeople() {
        return account_info;
    }

    public String getPlaceName() {
        return place_name;
    }

    public SosModel getSos() {
        return sos;
    }

    public void setCared_for_location(SFLocationBean cared_for_location) {
        this.cared_for_location = cared_for_location;
    }

    public void setIncidentInfo(ShootingModel incidentInfo) {
        this.incident_info = incidentInfo;
    }

    public void setPeople(PeopleModel people) {
        this.account_info = people;
    }

    public void setPlaceName(String placeName) {
        this.place_name = placeName;
    }

    public void setSos(SosModel sos) {
        this.sos = sos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each nested object goes through writeParcelable, which records its class so that
     * readParcelable can recreate it. A null member is written as null and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.account_info, flags);
        dest.writeString(this.place_name);
        dest.writeParcelable(this.cared_for_location, flags);
        dest.writeParcelable(this.sos, flags);
        dest.writeParcelable(this.incident_info, flags);
    }

    /**
     * Each read passes the nested type's ClassLoader so the unmarshalled Parcelable class can be
     * found. Reads must follow the write order, with place_name second.
     */
    protected MsgContentModel(Parcel in) {
        this.account_info = in.readParcelable(PeopleModel.class.getClassLoader());
        this.place_name = in.readString();
        this.cared_for_location = in.readParcelable(SFLocationBean.class.getClassLoader());
        this.sos = in.readParcelable(SosModel.class.getClassLoader());
        this.incident_info = in.readParcelable(ShootingModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<MsgContentModel> CREATOR = new Parcelable.Creator<MsgContentModel>() {
        @Override
        public MsgContentModel createFromParcel(Parcel source) {
            return new MsgContentModel(source);
        }

        @Override
        public MsgContentModel[] newArray(int size) {
            return new MsgContentModel[size];
        }
    };
}
