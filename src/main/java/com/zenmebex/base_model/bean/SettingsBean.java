/*
 * Serializable holder for user settings: a crowd-finding flag, a distance-unit code and several
 * mute rules. The mute rules are muting on any Wi-Fi, a list of silent time periods, a mute-until
 * time, a smart-mute duration and a list of Wi-Fi zones. It only stores these values; nothing here
 * checks or applies them.
 */
package com.zenmebex.base_model.bean;

import com.zenmebex.base_model.config.SilentTimePeriod;

import java.io.Serializable;
import java.util.List;

public class SettingsBean implements Serializable {
    private boolean crowdFindingEnabled;
    private int distanceUnit;
    private boolean muteInAnyWifi;
    private List<SilentTimePeriod> mutePeriods;
    private long muteUntilDate;
    private long smartMuteDuration;
    private List<WifiZoneBean> muteWifiZones;

    public int getDistanceUnit() {
        return distanceUnit;
    }

    public List<SilentTimePeriod> getMutePeriods() {
        return mutePeriods;
    }

    public long getMuteUntilDate() {
        return muteUntilDate;
    }

    public long getSmartMuteDuration() {
        return smartMuteDuration;
    }

    /**
     * The accessor pair getWifiZone/setWifiZone exposes the muteWifiZones field. The list is
     * returned as stored, so a caller that edits it changes this bean's state.
     */
    public List<WifiZoneBean> getWifiZone() {
        return muteWifiZones;
    }

    public boolean isCrowdFindingEnabled() {
        return crowdFindingEnabled;
    }

    public boolean isMuteInAnyWifi() {
        return muteInAnyWifi;
    }

    public void setCrowdFindingEnabled(boolean crowdFindingEnabled) {
        this.crowdFindingEnabled = crowdFindingEnabled;
    }

    public void setDistanceUnit(int distanceUnit) {
        this.distanceUnit = distanceUnit;
    }

    public void setMuteInAnyWifi(boolean muteInAnyWifi) {
        this.muteInAnyWifi = muteInAnyWifi;
    }

    /**
     * Stores the caller's list reference as is, and null is accepted.
     */
    public void setMutePeriods(List<SilentTimePeriod> mutePeriods) {
        this.mutePeriods = mutePeriods;
    }

    public void setMuteUntilDate(long muteUntilDate) {
        this.muteUntilDate = muteUntilDate;
    }

    public void setSmartMuteDuration(long smartMuteDuration) {
        this.smartMuteDuration = smartMuteDuration;
    }

    public void setWifiZone(List<WifiZoneBean> muteWifiZones) {
        this.muteWifiZones = muteWifiZones;
    }
}
