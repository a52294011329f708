/*
 * Groups DriveProfile entries under a day string with an integer mileage total; it implements
 * Serializable and does not extend BaseResponse.
 */
package com.zenmebex.base_model.response;

import com.zenmebex.base_model.database.DriveProfile;

import java.io.Serializable;
import java.util.ArrayList;

public class DriveListDayModel implements Serializable {

    /**
     * Stored as set; nothing here sums it from the drives list, so the caller keeps the two
     * consistent.
     */
    private int allMiles;
    private String day;
    private ArrayList<DriveProfile> drives;

    public int getAllMiles() {
        return allMiles;
    }

    public void setAllMiles(int allMiles) {
        this.allMiles = allMiles;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public ArrayList<DriveProfile> getDrives() {
        return drives;
    }

    public void setDrives(ArrayList<DriveProfile> drives) {
        this.drives = drives;
    }
}
