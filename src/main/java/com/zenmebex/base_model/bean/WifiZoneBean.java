/*
 * Pairs a zone name with a Wi-Fi SSID and is stored in the user's mute-zone list. Equality and
 * hashing both use both fields and allow nulls, so two beans with the same name and SSID count as
 * one zone in hash-based collections.
 */
package com.zenmebex.base_model.bean;

import java.io.Serializable;
import java.util.Objects;

public class WifiZoneBean implements Serializable {
    private String zoneName;
    private String ssid;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Because classes are compared exactly, a subclass instance is never equal to a plain
        // WifiZoneBean.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        WifiZoneBean that = (WifiZoneBean) obj;
        return Objects.equals(zoneName, that.zoneName) && Objects
                .equals(ssid, that.ssid);
    }

    public String getSsid() {
        return ssid;
    }

    public String getZoneName() {
        return zoneName;
    }

    @Override
    public int hashCode() {
        return Objects.hash(zoneName, ssid);
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }
}
