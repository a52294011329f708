/*
 * Holds an id, three long timestamps (timestamp, image_timestamp and image2_timestamp) and an int
 * battery_level as a plain Serializable record. Nothing here relates the timestamps to each other
 * or bounds battery_level, so any value, negatives included, is stored as given. All numeric
 * fields read 0 until set.
 */
package com.zenmebex.base_model.bean;

import java.io.Serializable;

public class LocalSfObjectBean implements Serializable {

    private String id;
    private long timestamp;
    private long image_timestamp;
    private long image2_timestamp;
    private int battery_level;

    public int getBattery_level() {
        return battery_level;
    }

    public String getId() {
        return id;
    }

    public long getImage2_timestamp() {
        return image2_timestamp;
    }

    public long getImage_timestamp() {
        return image_timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setBattery_level(int battery_level) {
        this.battery_level = battery_level;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage2_timestamp(long image2_timestamp) {
        this.image2_timestamp = image2_timestamp;
    }

    public void setImage_timestamp(long image_timestamp) {
        this.image_timestamp = image_timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
