/*
 * Links a DriveStepModel location to a long time and a name string. Java serialization of this
 * object also writes the nested DriveStepModel, so that value must be Serializable at runtime.
 */
package com.zenmebex.base_model.bean;

import java.io.Serializable;

public class DriveLocationModel implements Serializable{
    private DriveStepModel location;
    private long time;
    private String name;

    public DriveStepModel getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public long getTime() {
        return time;
    }

    public void setLocation(DriveStepModel location) {
        this.location = location;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
