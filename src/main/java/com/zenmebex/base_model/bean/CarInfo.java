package com.zenmebex.base_model.bean;

import java.io.Serializable;

/**
 * The car details of a car object, kept in its extended attributes.
 */
public class CarInfo implements Serializable {
    private String licensePlate;
    private String year;
    private String make;
    private String model;

    public String getLicensePlate() {
        return licensePlate;
    }

    public String getYear() {
        return year;
    }

    public String getMake() {
        return make;
    }

    public String getModel() {
        return model;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public void setModel(String model) {
        this.model = model;
    }
}
