/*
 * Serializable value holder for a status code, a time-period string and a long timestamp, with
 * plain getters and setters and no validation or derived values.
 */
package com.zenmebex.base_model.bean;

import java.io.Serializable;

public class PointStateModel implements Serializable {
    private int status;
    private String timePeriod;
    private long timestamp;

    public int getStatus() {
        return status;
    }

    public String getTimePeriod() {
        return timePeriod;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTimePeriod(String timePeriod) {
        this.timePeriod = timePeriod;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
