/*
 * Parcelable holder of seven crime-category values kept as Strings, each defaulting to "0".
 * Readable accessor names map onto the upper-case fields. writeToParcel and the Parcel constructor
 * must keep one field order so an instance survives being passed between Android components, and
 * CREATOR is what Android calls to rebuild it.
 */
package com.zenmebex.base_model.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CrimeDataModel implements Parcelable {

    /**
     * The "0" defaults apply only to the no-arg constructor. The Parcel constructor overwrites
     * every field, and a null written by a setter comes back as null.
     */
    private String CRMTYPASST= "0";
    private String CRMTYPBURG= "0";
    private String CRMTYPLARC= "0";
    private String CRMTYPMURD= "0";
    private String CRMTYPMVEH= "0";
    private String CRMTYPRAPE= "0";
    private String CRMTYPROBB= "0";

    public CrimeDataModel() {
    }

    public String getAssault() {
        return CRMTYPASST;
    }

    public String getBurglary() {
        return CRMTYPBURG;
    }

    public String getLarceny() {
        return CRMTYPLARC;
    }

    public String getMurder() {
        return CRMTYPMURD;
    }

    public String getRape() {
        return CRMTYPRAPE;
    }

    public String getRobbery() {
        return CRMTYPROBB;
    }

    /**
     * getVehicleTheft returns CRMTYPMVEH. That field is fifth in the parcel order, between
     * CRMTYPMURD and CRMTYPRAPE, not last as the order of the accessors might suggest.
     */
    public String getVehicleTheft() {
        return CRMTYPMVEH;
    }

    public void setAssault(String CRMTYPASST) {
        this.CRMTYPASST = CRMTYPASST;
    }

    public void setBurglary(String CRMTYPBURG) {
        this.CRMTYPBURG = CRMTYPBURG;
    }

    public void setLarceny(String CRMTYPLARC) {
        this.CRMTYPLARC = CRMTYPLARC;
    }

    public void setMurder(String CRMTYPMURD) {
        this.CRMTYPMURD = CRMTYPMURD;
    }

    public void setRape(String CRMTYPRAPE) {
        this.CRMTYPRAPE = CRMTYPRAPE;
    }

    public void setRobbery(String CRMTYPROBB) {
        this.CRMTYPROBB = CRMTYPROBB;
    }

    public void setVehicleTheft(String CRMTYPMVEH) {
        this.CRMTYPMVEH = CRMTYPMVEH;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The seven strings are written in declaration order, CRMTYPASST through CRMTYPROBB, and the
     * flags argument is unused. A new field must be written here and read at the same position in
     * the Parcel constructor; a mismatch shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.CRMTYPASST);
        parcel.writeString(this.CRMTYPBURG);
        parcel.writeString(this.CRMTYPLARC);
        parcel.writeString(this.CRMTYPMURD);
        parcel.writeString(this.CRMTYPMVEH);
        parcel.writeString(this.CRMTYPRAPE);
        parcel.writeString(this.CRMTYPROBB);
    }

    protected CrimeDataModel(Parcel in) {
        this.CRMTYPASST = in.readString();
        this.CRMTYPBURG = in.readString();
        this.CRMTYPLARC = in.readString();
        this.CRMTYPMURD = in.readString();
        this.CRMTYPMVEH = in.readString();
        this.CRMTYPRAPE = in.readString();
        this.CRMTYPROBB = in.readString();
    }

    public static final Creator<CrimeDataModel> CREATOR = new Creator<CrimeDataModel>() {
        @Override
        public CrimeDataModel createFromParcel(Parcel source) {
            return new CrimeDataModel(source);
        }

        @Override
        public CrimeDataModel[] newArray(int size) {
            return new CrimeDataModel[size];
        }
    };
}
