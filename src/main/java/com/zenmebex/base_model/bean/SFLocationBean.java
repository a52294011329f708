/*
 * Carries one location record (timestamp, client id, status, lo, la, alt, floor, place, course,
 * speed, horizontal and vertical accuracy, and a source code) and moves it between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the fields in
 * the same order and with the same types, because a Parcel stores no field names. The CREATOR
 * field is what Parcel uses to rebuild instances, including when the object is nested in
 * SfObjectListBean or SosModel.
 */
package com.zenmebex.base_model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SFLocationBean implements Parcelable {

    private long timestamp;
    private String client_id;
    private int status;
    private double lo;
    private double la;
    private double alt;
    private String floor;
    private String place;
    private float course;
    private float speed;
    private float h_accuracy;
    private float v_accuracy;
    private int source;

    /**
     * The no-argument constructor leaves every field at its Java default (0, 0.0 or null), so
     * callers fill it through the setters.
     */
    public SFLocationBean() {
    }

    public double getAlt() {
        return alt;
    }

    public String getClient_id() {
        return client_id;
    }

    public float getCourse() {
        return course;
    }

    public String getFloor() {
        return floor;
    }

    public float getH_accuracy() {
        return h_accuracy;
    }

    public double getLa() {
        return la;
    }

    public double getLo() {
        return lo;
    }

    public String getPlace() {
        return place;
    }

    public int getSource() {
        return source;
    }

    public float getSpeed() {
        return speed;
    }

    public int getStatus() {
        return status;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public float getV_accuracy() {
        return v_accuracy;
    }

    public void setAlt(double alt) {
        this.alt = alt;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public void setCourse(float course) {
        this.course = course;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setH_accuracy(float h_accuracy) {
        this.h_accuracy = h_accuracy;
    }

    public void setLa(double la) {
        this.la = la;
    }

    public void setLo(double lo) {
        this.lo = lo;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setV_accuracy(float v_accuracy) {
        this.v_accuracy = v_accuracy;
    }

    /**
     * Lists every field. String fields are wrapped in single quotes, so a null floor prints as
     * floor='null'.
     */
    @Override
    public String toString() {
        return "SFLocationBean{" +
                "timestamp=" + timestamp +
                ", client_id='" + client_id + '\'' +
                ", status=" + status +
                ", lo=" + lo +
                ", la=" + la +
                ", alt=" + alt +
                ", floor='" + floor + '\'' +
                ", place='" + place + '\'' +
                ", course=" + course +
                ", speed=" + speed +
                ", h_accuracy=" + h_accuracy +
                ", v_accuracy=" + v_accuracy +
                ", source=" + source +
                '}';
    }

    /**
     * Android looks up a public static final field named CREATOR to unparcel this type. Renaming
     * or removing it breaks readParcelable and createTypedArrayList callers.
     */
    public static final Creator<SFLocationBean> CREATOR = new Creator<SFLocationBean>() {
        @Override
        public SFLocationBean createFromParcel(Parcel in) {
            return new SFLocationBean(in);
        }

        @Override
        public SFLocationBean[] newArray(int size) {
            return new SFLocationBean[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.timestamp);
        // writeString accepts null and the matching readString returns null, so a missing
        // client_id, floor or place survives the round trip.
        dest.writeString(this.client_id);
        dest.writeInt(this.status);
        dest.writeDouble(this.lo);
        dest.writeDouble(this.la);
        dest.writeDouble(this.alt);
        dest.writeString(this.floor);
        dest.writeString(this.place);
        dest.writeFloat(this.course);
        dest.writeFloat(this.speed);
        dest.writeFloat(this.h_accuracy);
        dest.writeFloat(this.v_accuracy);
        dest.writeInt(this.source);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. A mismatch here does not fail
     * loudly; it silently shifts every later value.
     */
    protected SFLocationBean(Parcel in) {
        this.timestamp = in.readLong();
        this.client_id = in.readString();
        this.status = in.readInt();
        this.lo = in.readDouble();
        this.la = in.readDouble();
        this.alt = in.readDouble();
        this.floor = in.readString();
        this.place = in.readString();
        this.course = in.readFloat();
        this.speed = in.readFloat();
        this.h_accuracy = in.readFloat();
        this.v_accuracy = in.readFloat();
        this.source = in.readInt();
    }
}
