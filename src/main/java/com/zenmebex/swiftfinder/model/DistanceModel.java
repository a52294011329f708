/*
 * Parcelable value object for one distance choice: a display string, a numeric code, a selected
 * flag and a drawable resource id. CREATOR rebuilds instances through the Parcel constructor, so
 * that constructor and writeToParcel must stay in step for an instance to survive being passed in
 * an Intent or Bundle.
 */
package com.zenmebex.swiftfinder.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DistanceModel implements Parcelable {
    public static final Creator<DistanceModel> CREATOR = new Creator<DistanceModel>() {
        @Override
        public DistanceModel createFromParcel(Parcel in) {
            return new DistanceModel(in);
        }

        @Override
        public DistanceModel[] newArray(int size) {
            return new DistanceModel[size];
        }
    };
    private String distance;
    private int distanceCode;
    private boolean isChoose;
    private int leashDrawable;

    /**
     * Fields are read in the same order writeToParcel writes them: string, int, byte, int. Changing one
     * side without the other shifts every later read.
     */
    protected DistanceModel(Parcel in) {
        distance = in.readString();
        distanceCode = in.readInt();
        // Any nonzero byte reads back as true; writeToParcel only ever writes 1 or 0.
        isChoose = in.readByte() != 0;
        leashDrawable = in.readInt();
    }

    /**
     * Leaves distance null, both ints 0 and isChoose false until the setters run.
     */
    public DistanceModel() {

    }

    public String getDistance() {
        return distance;
    }

    public int getDistanceCode() {
        return distanceCode;
    }

    public int getLeashDrawable() {
        return leashDrawable;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setDistanceCode(int distanceCode) {
        this.distanceCode = distanceCode;
    }

    public void setLeashDrawable(int leashDrawable) {
        this.leashDrawable = leashDrawable;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(distance);
        dest.writeInt(distanceCode);
        dest.writeByte((byte) (isChoose ? 1 : 0));
        dest.writeInt(leashDrawable);
    }
}
