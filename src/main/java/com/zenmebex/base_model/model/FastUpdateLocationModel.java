/*
 * Serializable pairing of a caredforId string with an SFLocationBean location. Both are plain
 * fields with no defaults, so either may be null until it is set.
 */
package com.zenmebex.base_model.model;

import com.zenmebex.base_model.bean.SFLocationBean;

import java.io.Serializable;

public class FastUpdateLocationModel implements Serializable {

    private String caredforId;

    public String getCaredforId() {
        return caredforId;
    }

    public SFLocationBean getLocation() {
        return location;
    }

    public void setCaredforId(String caredforId) {
        this.caredforId = caredforId;
    }

    public void setLocation(SFLocationBean location) {
        this.location = location;
    }

    private SFLocationBean location;

}
