/*
 * Serializable payload that describes a tracked object for sending. It mirrors part of
 * SfObjectListBean but holds image and image2 strings instead of URLs plus timestamps, and has no
 * sharing lists, connection info or upload flag. Every member is a plain getter or setter; nothing
 * is derived or validated. Lists and nested beans are stored by reference, so later edits by the
 * caller show through.
 */
package com.zenmebex.base_model.bean;

import java.io.Serializable;
import java.util.List;

public class UploadSfObjectBean implements Serializable {
    private String id;
    private long park_expiry_time;
    private int type;
    private String name;
    /**
     * image and image2 are free-form strings with no format checked here, unlike
     * SfObjectListBean's image_url and image2_url.
     */
    private String image;
    private String image2;
    private int battery_level;
    private SFLocationBean last_location;
    private String history_data;
    private String extended_attr;
    /**
     * Stored exactly as passed, and null is accepted.
     */
    private List<DeviceListBean> deviceinfolist;

    /**
     * leashed_stage and is_lost carry the same kinds of values as the matching SfObjectListBean
     * fields and are set independently of each other.
     */
    private int leashed_stage;
    private boolean is_lost;

    public int getBattery_level() {
        return battery_level;
    }

    public List<DeviceListBean> getDeviceinfolist() {
        return deviceinfolist;
    }

    public String getExtended_attr() {
        return extended_attr;
    }

    public String getHistory_data() {
        return history_data;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getImage2() {
        return image2;
    }

    public SFLocationBean getLast_location() {
        return last_location;
    }

    public int getLeashed_stage() {
        return leashed_stage;
    }

    public String getName() {
        return name;
    }

    public long getPark_expiry_time() {
        return park_expiry_time;
    }

    public int getType() {
        return type;
    }

    /**
     * This getter is named isIs_lost, not isLost as in SfObjectListBean, so code that moves values
     * between the two beans must call each by its own name.
     */
    public boolean isIs_lost() {
        return is_lost;
    }

    public void setBattery_level(int battery_level) {
        this.battery_level = battery_level;
    }

    public void setDeviceinfolist(List<DeviceListBean> deviceinfolist) {
        this.deviceinfolist = deviceinfolist;
    }

    public void setExtended_attr(String extended_attr) {
        this.extended_attr = extended_attr;
    }

    public void setHistory_data(String history_data) {
        this.history_data = history_data;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    public void setIs_lost(boolean is_lost) {
        this.is_lost = is_lost;
    }

    public void setLast_location(SFLocationBean last_location) {
        this.last_location = last_location;
    }

    public void setLeashed_stage(int leashed_stage) {
        this.leashed_stage = leashed_stage;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPark_expiry_time(long park_expiry_time) {
        this.park_expiry_time = park_expiry_time;
    }

    public void setType(int type) {
        this.type = type;
    }
}
