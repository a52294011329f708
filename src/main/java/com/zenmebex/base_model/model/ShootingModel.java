/*
 * Holds one incident record as a mutable bean that can travel between Android components in a
 * Parcel. Callers fill it through the no-argument constructor and setters, or rebuild it from a
 * Parcel through CREATOR. writeToParcel and the Parcel constructor walk the same seventeen fields
 * in the same order. Identity is the id alone, so two records with one id count as one in a
 * HashSet or as a HashMap key.
 */
package com.zenmebex.base_model.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class ShootingModel implements Parcelable {
    /**
     * Each field has a camelCase getter and setter, e.g. local_time behind getLocalTime; numeric
     * fields never set read as 0 or 0.0, and strings as null.
     */
    private String        address;
    private String        city;
    private String        country;
    private String        title;
    private int           type;
    private String        id;
    private int           injured;
    private int           killed;
    private double        latitude;
    private String        local_time;
    private long          local_timestamp;
    private double        longitude;
    private String        source_link;
    private String        state;
    private long          update_time;
    private long          utc_timestamp;
    private double        distance;

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public double getDistance() {
        return distance;
    }

    public String getId() {
        return id;
    }

    public int getInjured() {
        return injured;
    }

    public int getKilled() {
        return killed;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getLocalTime() {
        return local_time;
    }

    public long getLocalTimestamp() {
        return local_timestamp;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getSourceLink() {
        return source_link;
    }

    public String getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public long getUpdateTime() {
        return update_time;
    }

    public long getUtcTimestamp() {
        return utc_timestamp;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInjured(int injured) {
        this.injured = injured;
    }

    public void setKilled(int killed) {
        this.killed = killed;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLocalTime(String local_time) {
        this.local_time = local_time;
    }

    public void setLocalTimestamp(long local_timestamp) {
        this.local_timestamp = local_timestamp;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setSourceLink(String source_link) {
        this.source_link = source_link;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateTime(long update_time) {
        this.update_time = update_time;
    }

    public void setUtcTimestamp(long utc_timestamp) {
        this.utc_timestamp = utc_timestamp;
    }

    @Override
    public int hashCode() {
        // Hashes only the id to stay consistent with equals; a null id gives 31, because
        // Objects.hash wraps the argument in a one-element array and Arrays.hashCode computes 31 *
        // 1 + 0.
        return Objects.hash(this.getId());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals a plain ShootingModel, even with the same id.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ShootingModel model = (ShootingModel) obj;
        // Every other field is ignored, so records with the same id but different counts or titles
        // are equal; two null ids are also equal.
        return Objects.equals(this.id, model.id);
    }

    /**
     * Declaring the Parcel constructor removes Java's implicit default constructor, so this one is
     * needed for code that builds records with setters.
     */
    public ShootingModel() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the Parcel format: the Parcel constructor reads the same types in the same
        // sequence, so a new field must go in at the same position in both.
        dest.writeString(this.address);
        dest.writeString(this.city);
        dest.writeString(this.country);
        dest.writeString(this.title);
        dest.writeString(this.id);
        dest.writeInt(this.injured);
        dest.writeInt(this.killed);
        dest.writeDouble(this.latitude);
        dest.writeString(this.local_time);
        dest.writeLong(this.local_timestamp);
        dest.writeDouble(this.longitude);
        dest.writeString(this.source_link);
        dest.writeString(this.state);
        // type travels after state, not in its declaration position, and the reader mirrors that;
        // moving it on one side only would shift every later read.
        dest.writeInt(this.type);
        dest.writeLong(this.update_time);
        dest.writeLong(this.utc_timestamp);
        dest.writeDouble(this.distance);
    }

    protected ShootingModel(Parcel in) {
        this.address = in.readString();
        this.city = in.readString();
        this.country = in.readString();
        this.title = in.readString();
        this.id = in.readString();
        this.injured = in.readInt();
        this.killed = in.readInt();
        this.latitude = in.readDouble();
        this.local_time = in.readString();
        this.local_timestamp = in.readLong();
        this.longitude = in.readDouble();
        this.source_link = in.readString();
        this.state = in.readString();
        this.type = in.readInt();
        this.update_time = in.readLong();
        this.utc_timestamp = in.readLong();
        this.distance = in.readDouble();
    }

    /**
     * Android reads this static CREATOR field to rebuild single records and to allocate arrays of
     * them.
     */
    public static final Creator<ShootingModel> CREATOR = new Creator<ShootingModel>() {
        @Override
        public ShootingModel createFromParcel(Parcel source) {
            return new ShootingModel(source);
        }

        @Override
        public ShootingModel[] newArray(int size) {
            return new ShootingModel[size];
        }
    };
}
