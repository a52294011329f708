/*
 * Parcelable item for a ringtone list: a name plus whether it is the chosen one. The Parcel
 * constructor reads the name and then a byte flag, the same order writeToParcel writes them, and
 * CREATOR rebuilds instances from that.
 */
package com.zenmebex.swiftfinder.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PhoneRingtoneModel implements Parcelable {
    public static final Creator<PhoneRingtoneModel> CREATOR = new Creator<PhoneRingtoneModel>() {
        @Override
        public PhoneRingtoneModel createFromParcel(Parcel in) {
            return new PhoneRingtoneModel(in);
        }

        @Override
        public PhoneRingtoneModel[] newArray(int size) {
            return new PhoneRingtoneModel[size];
        }
    };
    private String phoneRingtoneName;
    private boolean isChoose;

    protected PhoneRingtoneModel(Parcel in) {
        phoneRingtoneName = in.readString();
        // Any nonzero byte means chosen; writeToParcel writes 1 or 0, so the flag round-trips
        // exactly.
        isChoose = in.readByte() != 0;
    }

    /**
     * Leaves the name null and isChoose false until the setters run.
     */
    public PhoneRingtoneModel() {

    }

    public String getPhoneRingtoneName() {
        return phoneRingtoneName;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public void setPhoneRingtoneName(String phoneRingtoneName) {
        this.phoneRingtoneName = phoneRingtoneName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(phoneRingtoneName);
        dest.writeByte((byte) (isChoose ? 1 : 0));
    }
}
