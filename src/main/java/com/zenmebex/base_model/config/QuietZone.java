/*
 * Holds a list of Wi-Fi names. The field has package access, so classes in this package can reach
 * it without the accessors.
 */
package com.zenmebex.base_model.config;

import java.util.List;

public class QuietZone {
    List<String> wifiName;

    public List<String> getWifiName() {
        return wifiName;
    }

    public void setWifiName(List<String> wifiName) {
        this.wifiName = wifiName;
    }
}
