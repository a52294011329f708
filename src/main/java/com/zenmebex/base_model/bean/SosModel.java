/*
 * Parcelable record of one SOS event, made of a start time, a status code and the SFLocationBean
 * where it was raised. The location is nested as a Parcelable inside the same parcel.
 */
package com.zenmebex.base_model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SosModel implements Parcelable {

    private long sos_start_time_ms;
    private int sos_status;
    private SFLocationBean location;

    public SosModel() {
    }

    public SFLocationBean getLocation() {
        return location;
    }

    public long getSos_start_time_ms() {
        return sos_start_time_ms;
    }

    public int getSos_status() {
        return sos_status;
    }

    public void setLocation(SFLocationBean location) {
        this.location = location;
    }

    public void setSos_start_time_ms(long sos_start_time_ms) {
        this.sos_start_time_ms = sos_start_time_ms;
    }

    public void setSos_status(int sos_status) {
        this.sos_status = sos_status;
    }

    /**
     * The CREATOR rebuilds SosModel through the Parcel constructor and is used whenever an
     * instance is unparcelled.
     */
    public static final Creator<SosModel> CREATOR = new Creator<SosModel>() {
        @Override
        public SosModel createFromParcel(Parcel in) {
            return new SosModel(in);
        }

        @Override
        public SosModel[] newArray(int size) {
            return new SosModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.sos_start_time_ms);
        dest.writeInt(this.sos_status);
        // writeParcelable writes the class name first and accepts null, so an SOS without a
        // location round-trips with location set to null.
        dest.writeParcelable(this.location, flags);
    }

    protected SosModel(Parcel in) {
        this.sos_start_time_ms = in.readLong();
        this.sos_status = in.readInt();
        // Uses SFLocationBean's class loader to resolve the class name written by writeParcelable.
        this.location = in.readParcelable(SFLocationBean.class.getClassLoader());
    }
}
