/*
 * Serializable pair of an object id and its latest SFLocationBean. It carries only the two fields
 * that UploadSfObjectBean also holds for position.
 */
package com.zenmebex.base_model.bean;

import java.io.Serializable;

public class UploadSfObjectLocationBean implements Serializable{
    private String id;
    private SFLocationBean last_location;

    public String getId() {
        return id;
    }

    public SFLocationBean getLast_location() {
        return last_location;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLast_location(SFLocationBean last_location) {
        this.last_location = last_location;
    }
}
