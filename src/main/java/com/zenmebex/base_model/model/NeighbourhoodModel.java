/*
 * Holds one neighbourhood's location fields, free-text crime data and an integer safety level as a
 * mutable record that can cross Android component or process boundaries as a Parcel. Instances
 * come either from the no-argument constructor followed by setters, or from CREATOR, which hands
 * the Parcel to the protected constructor. That constructor must read the nine values in exactly
 * the order writeToParcel writes them, or every later field is misread.
 */
package com.zenmebex.base_model.model;

import android.os.Parcel;
import android.os.Parcelable;

public class NeighbourhoodModel implements Parcelable {
    private String city;
    private String county;
    private String crime_data;
    private String nation;
    private String neighbour_area;
    private String neighbourhood_id;
    private int safety_level;
    private String state;
    private String zip_code;

    /**
     * Leaves every string null and safety_level at 0 until setters run.
     */
    public NeighbourhoodModel() {

    }

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }
//as a string
    public String getCrimeData() {
        return crime_data;
    }
//eg:United States
    public String getNation() {
        return nation;
    }
//describe the neighborhood
    public String getNeighbourArea() {
        return neighbour_area;
    }
//neighbor id
    public String getNeighbourhoodId() {
        return neighbourhood_id;
    }
//safety level
    public int getSafetyLevel() {
        return safety_level;
    }

    public String getState() {
        return state;
    }

    public String getZipCode() {
        return zip_code;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCounty(String county) {
        this.county = county;
    }
//as a string
    public void setCrimeData(String crime_data) {
        this.crime_data = crime_data;
    }
//eg:United States
    public void setNation(String nation) {
        this.nation = nation;
    }
//describe the neighborhood
    public void setNeighbourArea(String neighbour_area) {
        this.neighbour_area = neighbour_area;
    }
//neighbor id
    public void setNeighbourhoodId(String neighbourhood_id) {
        this.neighbourhood_id = neighbourhood_id;
    }
//safety level
    public void setSafetyLevel(int safety_level) {
        this.safety_level = safety_level;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setZipCode(String zip_code) {
        this.zip_code = zip_code;
    }
    @Override
    public int describeContents() {
        // Zero because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(city);
        dest.writeString(county);
        dest.writeString(crime_data);
        dest.writeString(nation);
        dest.writeString(neighbour_area);
        dest.writeString(neighbourhood_id);
        // The only int sits sixth, between strings, and must stay at the same position in the
        // constructor's reads.
        dest.writeInt(safety_level);
        dest.writeString(state);
        dest.writeString(zip_code);
    }

    protected NeighbourhoodModel(Parcel in) {
        // Null strings survive the round trip, since Parcel.writeString accepts null and
        // readString returns it.
        city = in.readString();
        county = in.readString();
        crime_data = in.readString();
        nation = in.readString();
        neighbour_area = in.readString();
        neighbourhood_id = in.readString();
        safety_level = in.readInt();
        state = in.readString();
        zip_code = in.readString();
    }

    /**
     * Android calls createFromParcel when unmarshalling and newArray to size typed arrays, for
     * example ten null slots for a size of 10.
     */
    public static final Creator<NeighbourhoodModel> CREATOR = new Creator<NeighbourhoodModel>() {
        @Override
        public NeighbourhoodModel createFromParcel(Parcel in) {
            return new NeighbourhoodModel(in);
        }

        @Override
        public NeighbourhoodModel[] newArray(int size) {
            return new NeighbourhoodModel[size];
        }
    };
}
