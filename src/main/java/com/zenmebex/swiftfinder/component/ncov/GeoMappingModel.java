/*
 * Holds one row of the region geo mapping: county, state and city names plus the GeoJSON file name
 * for that region. It can be passed between Android components as a Parcelable.
 */
package com.zenmebex.swiftfinder.component.ncov;

import android.os.Parcel;
import android.os.Parcelable;

public class GeoMappingModel implements Parcelable {
    // short field names match the keys of the mapping json
    private String c;
    private String s;
    private String t;
    private String file;

    public GeoMappingModel() {
    }

    /**
     * The single-letter fields back the getters: t is the city, c the county and s the state.
     */
    public String getCity() {
        return t;
    }

    public String getCounty() {
        return c;
    }

    public String getFile() {
        return file;
    }

    public String getState() {
        return s;
    }

    public void setCity(String city) {
        this.t = city;
    }

    public void setCounty(String county) {
        this.c = county;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setState(String state) {
        this.s = state;
    }

    /**
     * Rebuilds instances through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<GeoMappingModel> CREATOR = new Parcelable.Creator<GeoMappingModel>() {
        @Override
        public GeoMappingModel createFromParcel(Parcel source) {
            return new GeoMappingModel(source);
        }

        @Override
        public GeoMappingModel[] newArray(int size) {
            return new GeoMappingModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order c, s, t, file must match the read order in the Parcel constructor, or
        // values land in the wrong fields.
        dest.writeString(this.c);
        dest.writeString(this.s);
        dest.writeString(this.t);
        dest.writeString(this.file);
    }

    protected GeoMappingModel(Parcel in) {
        this.c = in.readString();
        this.s = in.readString();
        this.t = in.readString();
        this.file = in.readString();
    }

}
