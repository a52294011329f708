/*
 * Groups a CarInfo, a list of DeviceModel entries, feature strings and ObjectSettings entries with
 * scalar options: a mute-until time, a ringtone flag, a double-click action code and a selected
 * ringtone id. Every accessor passes values straight through, and lists are returned by reference,
 * so a caller that edits a returned list edits this object's state.
 */
package com.zenmebex.base_model.bean;

import java.io.Serializable;
import java.util.List;

public class ExtendedAttributesModel implements Serializable {
    /**
     * Java serialization of this object also writes CarInfo and every list element, so those types
     * must be Serializable at runtime.
     */
    private CarInfo carInfo;
    private List<DeviceModel> devices;
    private List<String> features;
    private List<ObjectSettings> settings;
    /**
     * A long that defaults to 0; nothing in this class compares it with the current time.
     */
    private long muteUntilDate;
    private boolean ringtoneEnable;
    private int doubleClickAction;
    private int selectedRingtoneId;

    public CarInfo getCarInfo() {
        return carInfo;
    }

    public List<DeviceModel> getDevices() {
        return devices;
    }

    public int getDoubleClickAction() {
        return doubleClickAction;
    }

    public List<String> getFeatures() {
        return features;
    }

    public long getMuteUntilDate() {
        return muteUntilDate;
    }

    public int getSelectedRingtoneId() {
        return selectedRingtoneId;
    }

    public List<ObjectSettings> getSettings() {
        return settings;
    }

    public boolean isRingtoneEnable() {
        return ringtoneEnable;
    }

    public void setCarInfo(CarInfo carInfo) {
        this.carInfo = carInfo;
    }

    public void setDevices(List<DeviceModel> devices) {
        this.devices = devices;
    }

    public void setDoubleClickAction(int doubleClickAction) {
        this.doubleClickAction = doubleClickAction;
    }

    public void setFeatures(List<String> features) {
        this.features = features;
    }

    public void setMuteUntilDate(long muteUntilDate) {
        this.muteUntilDate = muteUntilDate;
    }

    public void setRingtoneEnable(boolean ringtoneEnable) {
        this.ringtoneEnable = ringtoneEnable;
    }

    public void setSelectedRingtoneId(int selectedRingtoneId) {
        this.selectedRingtoneId = selectedRingtoneId;
    }

    public void setSettings(List<ObjectSettings> settings) {
        this.settings = settings;
    }
}
