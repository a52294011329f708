/*
 * Holds three user settings (a crowd-finding flag, a mute-until timestamp and a smart-mute
 * duration) and carries them across Android Parcels. writeToParcel and the Parcel constructor must
 * handle the same fields in the same order: one byte for the flag, then the two longs. CREATOR is
 * what Android calls to rebuild instances from a Parcel.
 */
package com.zenmebex.base_model.config;

import android.os.Parcel;
import android.os.Parcelable;

public class SettingsModel implements Parcelable {

    private boolean crowdFindingEnabled = true;
    /**
     * Stays 0 until set, because no default is given.
     */
    private long muteUntilDate;
    /**
     * Default is 5 * 60000 = 300000, the number of milliseconds in five minutes.
     */
    private long smartMuteDuration = 5 * 60000;

    public long getMuteUntilDate() {
        return muteUntilDate;
    }

    public long getSmartMuteDuration() {
        return smartMuteDuration;
    }

    public boolean isCrowdFindingEnabled() {
        return crowdFindingEnabled;
    }

    public void setCrowdFindingEnabled(boolean crowdFindingEnabled) {
        this.crowdFindingEnabled = crowdFindingEnabled;
    }

    public void setMuteUntilDate(long muteUntilDate) {
        this.muteUntilDate = muteUntilDate;
    }

    public void setSmartMuteDuration(long smartMuteDuration) {
        this.smartMuteDuration = smartMuteDuration;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean goes out as a single byte, 1 or 0.
        dest.writeByte(this.crowdFindingEnabled ? (byte) 1 : (byte) 0);
        dest.writeLong(this.muteUntilDate);
        dest.writeLong(this.smartMuteDuration);
    }

    public SettingsModel() {
    }

    protected SettingsModel(Parcel in) {
        // Any non-zero byte reads back as true. The reads must keep the write order (byte, long,
        // long) or the fields shift.
        this.crowdFindingEnabled = in.readByte() != 0;
        this.muteUntilDate = in.readLong();
        this.smartMuteDuration = in.readLong();
    }

    public static final Creator<SettingsModel> CREATOR = new Creator<SettingsModel>() {
        @Override
        public SettingsModel createFromParcel(Parcel source) {
            return new SettingsModel(source);
        }

        @Override
        public SettingsModel[] newArray(int size) {
            return new SettingsModel[size];
        }
    };
}
