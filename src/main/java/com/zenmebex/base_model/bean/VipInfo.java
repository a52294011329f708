/*
 * Carries a VIP level with its start and expiry times, and can be sent across Android components
 * as a Parcelable. writeToParcel writes expiry, level and start in that order, and the Parcel
 * constructor reads them back in the same order, so the two must be changed together. CREATOR is
 * the factory Android uses to rebuild instances and arrays from a Parcel.
 */
package com.zenmebex.base_model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VipInfo implements Parcelable {
    private long vipExpireTime;
    private int vipLevel;
    private long vipStartTime;

    /**
     * Leaves every field at zero until the setters are called.
     */
    public VipInfo() {
    }

    public long getVipExpireTime() {
        return vipExpireTime;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public long getVipStartTime() {
        return vipStartTime;
    }

    public void setVipExpireTime(long vipExpireTime) {
        this.vipExpireTime = vipExpireTime;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public void setVipStartTime(long vipStartTime) {
        this.vipStartTime = vipStartTime;
    }

    @Override
    public int describeContents() {
        // Zero means no special objects such as file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(vipExpireTime);
        parcel.writeInt(vipLevel);
        parcel.writeLong(vipStartTime);

    }

    protected VipInfo(Parcel in) {
        vipExpireTime = in.readLong();
        vipLevel = in.readInt();
        vipStartTime = in.readLong();
    }

    public static final Creator<VipInfo> CREATOR = new Creator<VipInfo>() {
        @Override
        public VipInfo createFromParcel(Parcel in) {
            return new VipInfo(in);
        }

        @Override
        public VipInfo[] newArray(int size) {
            return new VipInfo[size];
        }
    };
}
