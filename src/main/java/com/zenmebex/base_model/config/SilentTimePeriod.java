/*
 * Parcelable pair of begin and end strings. The strings are stored as given, with no parsing and
 * no check that begin comes before end. The write and read paths both handle begin first, then
 * end, and must stay in that order.
 */
package com.zenmebex.base_model.config;

import android.os.Parcel;
import android.os.Parcelable;

public class SilentTimePeriod implements Parcelable {
    private String begin;
    private String end;

    public String getBegin() {
        return begin;
    }

    public String getEnd() {
        return end;
    }

    public void setBegin(String begin) {
        this.begin = begin;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null, so an unset begin or end crosses the Parcel as null.
        dest.writeString(this.begin);
        dest.writeString(this.end);
    }

    public SilentTimePeriod() {
    }

    protected SilentTimePeriod(Parcel in) {
        // Reads in the same order as writeToParcel, otherwise begin and end would swap.
        this.begin = in.readString();
        this.end = in.readString();
    }

    public static final Creator<SilentTimePeriod> CREATOR = new Creator<SilentTimePeriod>() {
        @Override
        public SilentTimePeriod createFromParcel(Parcel source) {
            return new SilentTimePeriod(source);
        }

        @Override
        public SilentTimePeriod[] newArray(int size) {
            return new SilentTimePeriod[size];
        }
    };
}
