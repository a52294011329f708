/*
 * Pairs a type string with a mac_addr string. The only constructor requires both, so there is no
 * no-argument way to build one; the setters can replace either value later.
 */
package com.zenmebex.base_model.bean;

import java.io.Serializable;

public class DeviceModel implements Serializable{
    private String type;
    private String mac_addr;

    public DeviceModel(String type, String mac_addr) {
        this.type = type;
        this.mac_addr = mac_addr;
    }

    public String getMac_addr() {
        return mac_addr;
    }

    public String getType() {
        return type;
    }

    public void setMac_addr(String mac_addr) {
        this.mac_addr = mac_addr;
    }

    public void setType(String type) {
        this.type = type;
    }
}
