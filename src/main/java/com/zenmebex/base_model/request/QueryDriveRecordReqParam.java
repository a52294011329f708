/*
 * Serializable body of a drive record query: a list of integer categories, a scope string, a
 * timestamp, an object id and a report email, all stored as given.
 */
package com.zenmebex.base_model.request;

import java.io.Serializable;
import java.util.List;

public class QueryDriveRecordReqParam implements Serializable {

    /**
     * The categories list is kept by reference and stays null until setCategories is called.
     */
    private List<Integer> categories;
    private String drive_query_scope;
    /**
     * The getter and setter call this getDriveQueryTimestampMs. As a primitive long it is 0 until
     * set, so an unset query cannot be told apart from one at 0.
     */
    private long drive_query_timestamp_ms;
    private String obj_id;
    private String reportEmail;

    public List<Integer> getCategories() {
        return categories;
    }

    public String getDriveQueryScope() {
        return drive_query_scope;
    }

    public long getDriveQueryTimestampMs() {
        return drive_query_timestamp_ms;
    }

    public String getObjectId() {
        return obj_id;
    }

    public String getReportEmail() {
        return reportEmail;
    }

    public void setCategories(List<Integer> categories) {
        this.categories = categories;
    }

    public void setDriveQueryScope(String drive_query_scope) {
        this.drive_query_scope = drive_query_scope;
    }

    public void setDriveQueryTimestampMs(long drive_query_timestamp_ms) {
        this.drive_query_timestamp_ms = drive_query_timestamp_ms;
    }

    public void setObjectId(String objectId) {
        obj_id = objectId;
    }

    public void setReportEmail(String reportEmail) {
        this.reportEmail = reportEmail;
    }
}
