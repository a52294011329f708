/*
 * Four public fields; obj_location_record_status is an Integer and may be null, while the int
 * fields default to 0.
 */
package com.zenmebex.base_model.request;

public class UpdateDeviceHistoryParam {

    public String obj_id;
    public Integer obj_location_record_status;
    public int del_location_history;
    public int del_drive_history;
}
