/*
 * Parameters for sending a drive report: integer categories, an int distance unit, start and end
 * timestamps, an email address and an object id.
 */
package com.zenmebex.base_model.request;

import java.util.List;

public class SendDriveReportParam {

    /**
     * The categories list is held by reference and stays null until setCategories is called.
     */
    private List<Integer> categories;
    private int drive_distance_unit;
    /**
     * Nothing here checks that drive_start_timestamp is not after drive_end_timestamp, or that
     * either one was set; both default to 0, as does drive_distance_unit.
     */
    private long drive_end_timestamp;
    private long drive_start_timestamp;
    private String email;
    private String obj_id;

    public List<Integer> getCategories() {
        return categories;
    }

    public int getDrive_distance_unit() {
        return drive_distance_unit;
    }

    public long getDrive_end_timestamp() {
        return drive_end_timestamp;
    }

    public long getDrive_start_timestamp() {
        return drive_start_timestamp;
    }

    public String getEmail() {
        return email;
    }

    public String getObj_id() {
        return obj_id;
    }

    public void setCategories(List<Integer> categories) {
        this.categories = categories;
    }

    public void setDrive_distance_unit(int drive_distance_unit) {
        this.drive_distance_unit = drive_distance_unit;
    }

    public void setDrive_end_timestamp(long drive_end_timestamp) {
        this.drive_end_timestamp = drive_end_timestamp;
    }

    public void setDrive_start_timestamp(long drive_start_timestamp) {
        this.drive_start_timestamp = drive_start_timestamp;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setObj_id(String obj_id) {
        this.obj_id = obj_id;
    }
}
