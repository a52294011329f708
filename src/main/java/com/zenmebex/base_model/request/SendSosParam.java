/*
 * Pairs an SFLocationBean with an int type; location is null and type is 0 until set, and neither
 * value is checked.
 */
package com.zenmebex.base_model.request;

import com.zenmebex.base_model.bean.SFLocationBean;

public class SendSosParam {

    private SFLocationBean location;
    private int type;

    public SFLocationBean getLocation() {
        return location;
    }

    public int getType() {
        return type;
    }

    public void setLocation(SFLocationBean location) {
        this.location = location;
    }

    public void setType(int type) {
        this.type = type;
    }
}
