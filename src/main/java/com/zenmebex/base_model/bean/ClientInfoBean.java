/*
 * Plain Serializable holder for a description string, a last_location string and an int type, with
 * one getter and one setter each. There is no validation, so nulls and any int value are stored
 * unchanged.
 */
package com.zenmebex.base_model.bean;

import java.io.Serializable;

public class ClientInfoBean implements Serializable{

    private String description;
    private String last_location;
    private int  type;

    public String getDescription() {
        return description;
    }

    public String getLast_location() {
        return last_location;
    }

    public int getType() {
        return type;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLast_location(String last_location) {
        this.last_location = last_location;
    }

    public void setType(int type) {
        this.type = type;
    }
}
