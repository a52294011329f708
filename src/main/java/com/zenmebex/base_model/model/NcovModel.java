/*
 * Parcelable record for one mapped location. It holds counts (confirmed, deaths, recovered), place
 * names, coordinates, a type tag, a last-updated string, a distance and a mapping name. The
 * getters for city, country, name and state turn null or empty into "", so callers can display
 * them without null checks. Three predicates classify the entry by comparing type
 * case-insensitively, and parcel writing and reading share one field order.
 */
package com.zenmebex.base_model.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class NcovModel implements Parcelable {

    private String city;
    private int confirmed;
    private String country;
    private int deaths;
    private int id;
    private String last_updated;
    private double latitude;
    private double longitude;
    private String name;
    private int recovered;
    private String state;
    private String type;
    /**
     * distance and mappingName are set only through setters or parcelling, and are parcelled last,
     * after type.
     */
    private double distance;
    private String mappingName;

    public NcovModel() {
    }

    /**
     * TextUtils.isEmpty is true for null or zero length, so a null or "" city returns "". A city
     * made only of spaces is returned unchanged.
     */
    public String getCity() {
        if (TextUtils.isEmpty(city)) {
            return "";
        }
        return city;
    }

    public int getConfirmed() {
        return confirmed;
    }

    public String getCountry() {
        if (TextUtils.isEmpty(country)) {
            return "";
        }

        return country;
    }

    public int getDeaths() {
        return deaths;
    }

    public double getDistance() {
        return distance;
    }

    public int getId() {
        return id;
    }

    /**
     * Returned as stored, so unlike the name getters this can be null.
     */
    public String getLast_updated() {
        return last_updated;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getMappingName() {
        return mappingName;
    }

    public String getName() {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        return name;
    }

    public int getRecovered() {
        return recovered;
    }

    public String getState() {
        if (TextUtils.isEmpty(state)) {
            return "";
        }
        return state;
    }

    /**
     * Returns the raw value, possibly null. The predicates below handle null without throwing
     * because they call equalsIgnoreCase on the literal.
     */
    public String getType() {
        return type;
    }

    /**
     * For example, "CRUISE" or "cruise" gives true, and null gives false.
     */
    public boolean isCruise() {
        return "Cruise".equalsIgnoreCase(type);
    }

    /**
     * True only for "qc" in any case, for example "QC". The three predicates test the same field
     * against different literals, so at most one of them is true.
     */
    public boolean isIsolation() {
        return "qc".equalsIgnoreCase(type);
    }

    public boolean isMedical() {
        return "tf".equalsIgnoreCase(type);
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setConfirmed(int confirmed) {
        this.confirmed = confirmed;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDeaths(int deaths) {
        this.deaths = deaths;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLast_updated(String last_updated) {
        this.last_updated = last_updated;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setMappingName(String mappingName) {
        this.mappingName = mappingName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRecovered(int recovered) {
        this.recovered = recovered;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fourteen values in declaration order, city first and mappingName last. A new field
     * must be written at a chosen position here and read at the same position in the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.city);
        dest.writeInt(this.confirmed);
        dest.writeString(this.country);
        dest.writeInt(this.deaths);
        dest.writeInt(this.id);
        dest.writeString(this.last_updated);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeString(this.name);
        dest.writeInt(this.recovered);
        dest.writeString(this.state);
        dest.writeString(this.type);
        dest.writeDouble(this.distance);
        dest.writeString(this.mappingName);
    }

    /**
     * Reads use the same types as the writes: readInt for the counts and id, readDouble for the
     * coordinates and distance. The empty-to-"" conversion happens only in the getters, so null
     * strings survive the round trip unchanged.
     */
    protected NcovModel(Parcel in) {
        this.city = in.readString();
        this.confirmed = in.readInt();
        this.country = in.readString();
        this.deaths = in.readInt();
        this.id = in.readInt();
        this.last_updated = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.name = in.readString();
        this.recovered = in.readInt();
        this.state = in.readString();
        this.type = in.readString();
        this.distance = in.readDouble();
        this.mappingName = in.readString();
    }

    public static final Parcelable.Creator<NcovModel> CREATOR = new Parcelable.Creator<NcovModel>() {
        @Override
        public NcovModel createFromParcel(Parcel source) {
            return new NcovModel(source);
        }

        @Override
        public NcovModel[] newArray(int size) {
            return new NcovModel[size];
        }
    };
}
