package com.zenmebex.base_model.bean;

import java.io.Serializable;

/**
 * One point of a drive. The coordinates are kept as decimal text; an empty text means no place
 * was chosen.
 */
public class DriveStepModel implements Serializable {
    private String latitude;
    private String longitude;

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
