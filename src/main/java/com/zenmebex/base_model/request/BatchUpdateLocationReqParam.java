/*
 * Payload applying one location to many devices listed by MAC address.
 */
package com.zenmebex.base_model.request;

import com.zenmebex.base_model.bean.SFLocationBean;

import java.io.Serializable;
import java.util.List;

public class BatchUpdateLocationReqParam implements Serializable {
    private SFLocationBean location;

    /**
     * Holds a list despite the singular field name; the accessors call it MacAddress.
     */
    private List<String> mac_addr;

    public SFLocationBean getLocation() {
        return location;
    }

    public List<String> getMacAddress() {
        return mac_addr;
    }

    public void setLocation(SFLocationBean mSFObjectLocation) {
        this.location = mSFObjectLocation;
    }

    public void setMacAddress(List<String> mac_addr) {
        this.mac_addr = mac_addr;
    }
}
