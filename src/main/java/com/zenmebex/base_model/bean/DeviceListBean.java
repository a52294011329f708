/*
 * Holds three strings: id, mac_addr and type. No serialVersionUID is declared, so changing the
 * fields changes the UID the JVM derives and makes older serialized copies unreadable.
 */
package com.zenmebex.base_model.bean;

import java.io.Serializable;

public class DeviceListBean implements Serializable{

    private String id;
    private String mac_addr;
    private String type;

    public String getId() {
        return id;
    }

    public String getMacAddr() {
        return mac_addr;
    }

    public String getType() {
        return type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMacAddr(String macAddr) {
        this.mac_addr = macAddr;
    }

    public void setType(String type) {
        this.type = type;
    }
}
