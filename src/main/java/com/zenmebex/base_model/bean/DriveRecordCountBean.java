/*
 * Holds two int totals, drives and mileage, with plain getters and setters; both read 0 until they
 * are set.
 */
package com.zenmebex.base_model.bean;

import java.io.Serializable;

public class DriveRecordCountBean implements Serializable{

    private int drives;
    private int mileage;

    public int getDrives() {
        return drives;
    }

    public int getMileage() {
        return mileage;
    }

    public void setDrives(int drives) {
        this.drives = drives;
    }

    public void setMileage(int mileage) {
        this.mileage = mileage;
    }
}
