/*
 * Holds a MAC string, kept in the field ble, and a device index.
 */
package com.zenmebex.base_model.bean;

import java.io.Serializable;

public class DeviceBean implements Serializable{

    private String ble;
    /**
     * Starts at -1 rather than 0, so a bean made by the default constructor reports -1 until
     * setDeviceIndex assigns a value.
     */
    private int device_index=-1;

    public int getDeviceIndex() {
        return device_index;
    }

    public String getMac() {
        return ble;
    }

    public void setDeviceIndex(int deviceIndex) {
        this.device_index = deviceIndex;
    }

    public void setMac(String mac) {
        this.ble = mac;
    }
}
