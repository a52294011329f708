/*
 * Holds a device status snapshot (battery level, two model strings, system version and an integer
 * timezone) as a mutable record passed between Android components as a Parcel. writeToParcel and
 * the protected Parcel constructor must handle the five values in the same order: an int, three
 * strings, then an int.
 */
package com.zenmebex.base_model.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <>
 *     手机状态
 * </>
 *
 */
public class PhoneModel implements Parcelable{
    /**
     * An int that starts at 0 until set; no range is enforced here.
     */
    private int batteryLevel;
    private String model;
// system version eg:android 6.2
    private String systemVersion;
//device
    private String specificModel;
// timezone s
    private int timezone;
//    battery level
    public int getBatteryLevel() {
        return batteryLevel;
    }
// device model
    public String getModel() {
        return model;
    }
// device specific model
    public String getSpecificModel() {
        return specificModel;
    }

    public String getSystemVersion() {
        return systemVersion;
    }

    public int getTimezone() {
        return timezone;
    }
// battery level
    public void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
    }
// device model
    public void setModel(String model) {
        this.model = model;
    }
// device specific model
    public void setSpecificModel(String specificModel) {
        this.specificModel = specificModel;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }
// timezone s
    public void setTimezone(int timezone) {
        this.timezone = timezone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Changing this order without changing the constructor would swap systemVersion and
        // specificModel, or misread the two ints.
        dest.writeInt(this.batteryLevel);
        dest.writeString(this.model);
        dest.writeString(this.systemVersion);
        dest.writeString(this.specificModel);
        dest.writeInt(this.timezone);
    }

    /**
     * Leaves both ints at 0 and all three strings null.
     */
    public PhoneModel() {
    }

    protected PhoneModel(Parcel in) {
        this.batteryLevel = in.readInt();
        this.model = in.readString();
        this.systemVersion = in.readString();
        this.specificModel = in.readString();
        this.timezone = in.readInt();
    }

    /**
     * Rebuilds instances from a Parcel through the protected constructor.
     */
    public static final Creator<PhoneModel> CREATOR = new Creator<PhoneModel>() {
        @Override
        public PhoneModel createFromParcel(Parcel source) {
            return new PhoneModel(source);
        }

        @Override
        public PhoneModel[] newArray(int size) {
            return new PhoneModel[size];
        }
    };
}
