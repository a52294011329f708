/*
 * Query for an object's drive history, with an optional time window and an optional category
 * filter.
 */
package com.zenmebex.base_model.request;

/**
 * Parameter object of drive history
 */

public class DriveHistoryParam {

    private String obj_id;
    /**
     * The boxed types let from, to and categories stay null when a caller doesn't give them.
     */
    private Long from;
    private Long to;
    private Integer categories;

    public Integer getCategories() {
        return categories;
    }

    public Long getFrom() {
        return from;
    }

    public String getObjId() {
        return obj_id;
    }

    public Long getTo() {
        return to;
    }

    public void setCategories(Integer categories) {
        this.categories = categories;
    }

    public void setFrom(Long from) {
        this.from = from;
    }

    public void setObjId(String obj_id) {
        this.obj_id = obj_id;
    }

    /**
     * Takes a primitive long that is boxed into the field, so this setter cannot put to back to
     * null, while setFrom can do that for from.
     */
    public void setTo(long to) {
        this.to = to;
    }
}
