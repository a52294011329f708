/*
 * Holds a user's extended preferences as a serializable bean: contact and report emails, owner id,
 * settings, Wi-Fi and time-period mute rules, alert, distance and tracking options, a rate value
 * and two custom sub-category lists. Most members simply store and return a field. setMutePeriods
 * is the exception: it runs each incoming period through isTimeLegal and isAddedSilentTimePeriod,
 * so the stored list keeps only periods whose end is later than their begin, without repeats. The
 * dirty flag is only changed through setDirty.
 */
package com.zenmebex.base_model.bean;

import com.zenmebex.base_model.config.SettingsModel;
import com.zenmebex.base_model.config.SilentTimePeriod;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UserExtendedAttributesModel implements Serializable {
    private String userEmail;
    private String maxEndTime;
    private String minStartTime;
    private String ownerUserId;
    private SettingsModel settings;
    private boolean isDirty;
    private boolean muteInAnyWifi = true;

    private boolean alertPhoneOnly = true;

    private int distanceUnit = 0;
    private int autoTrack = 1;

    private double bizRates = 0.0003603962;
    private int countryCode = 0;
    /*
     * 举报邮箱
     * */
    private String reportEmail;

    private List<WifiZoneBean> muteWifiZones;

    private List<SilentTimePeriod> mutePeriods;

    private List<String> personalCustomSubCategories;
    private List<String> bizCustomSubCategories;

    /**
     * Reports whether the list already holds a period with the same begin and end, compared
     * case-insensitively. A null list or null candidate gives false, so the candidate is treated
     * as new.
     */
    private boolean isAddedSilentTimePeriod(SilentTimePeriod silentTimePeriod,
            List<SilentTimePeriod> silentTimePeriods) {
        if (silentTimePeriods == null || silentTimePeriod == null) {
            return false;
        }
        for (SilentTimePeriod period : silentTimePeriods) {
            String begin = period.getBegin();
            String end = period.getEnd();
            if (silentTimePeriod.getBegin().equalsIgnoreCase(begin) && silentTimePeriod.getEnd()
                    .equalsIgnoreCase(end)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Parses both strings as "HH:mm" and requires the end to be strictly later than the start on
     * the same day. For example, "08:30" to "09:00" passes, while "22:00" to "06:00" and "09:00"
     * to "09:00" fail. Any parse exception, including one caused by a null argument, also yields
     * false.
     */
    public static boolean isTimeLegal(String startTime, String endTime) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        try {
            Date startDate = simpleDateFormat.parse(startTime);
            Date endDate = simpleDateFormat.parse(endTime);
            long endMillis = endDate.getTime();
            long startMillis = startDate.getTime();
            return endMillis > startMillis;
        } catch (Exception e) {
        }
        return false;
    }

    public int getAutoTrack() {
        return autoTrack;
    }

    public List<String> getBizCustomSubCategories() {
        return bizCustomSubCategories;
    }

    public double getBizRates() {
        return bizRates;
    }

    public int getCountryCode() {
        return countryCode;
    }

    public int getDistanceUnit() {
        return distanceUnit;
    }

    public String getMaxEndTime() {
        return maxEndTime;
    }

    public String getMinStartTime() {
        return minStartTime;
    }

    public List<SilentTimePeriod> getMutePeriods() {
        return mutePeriods;
    }

    public List<WifiZoneBean> getMuteWifiZones() {
        return muteWifiZones;
    }

    public String getOwnerUserId() {
        return ownerUserId;
    }

    public List<String> getPersonalCustomSubCategories() {
        return personalCustomSubCategories;
    }

    public String getReportEmail() {
        return reportEmail;
    }

    public SettingsModel getSettings() {
        return settings;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public boolean isAlertPhoneOnly() {
        return alertPhoneOnly;
    }

    public boolean isDirty() {
        return isDirty;
    }

    public boolean isMuteInAnyWifi() {
        return muteInAnyWifi;
    }

    public void setAlertPhoneOnly(boolean alertPhoneOnly) {
        this.alertPhoneOnly = alertPhoneOnly;
    }

    public void setAutoTrack(int autoTrack) {
        this.autoTrack = autoTrack;
    }

    public void setBizCustomSubCategories(List<String> bizCustomSubCategories) {
        this.bizCustomSubCategories = bizCustomSubCategories;
    }

    public void setBizRates(double bizRates) {
        this.bizRates = bizRates;
    }

    public void setCountryCode(int countryCode) {
        this.countryCode = countryCode;
    }

    public void setDirty(boolean dirty) {
        isDirty = dirty;
    }

    public void setDistanceUnit(int distanceUnit) {
        this.distanceUnit = distanceUnit;
    }

    public void setMaxEndTime(String maxEndTime) {
        this.maxEndTime = maxEndTime;
    }

    public void setMinStartTime(String minStartTime) {
        this.minStartTime = minStartTime;
    }

    public void setMuteInAnyWifi(boolean muteInAnyWifi) {
        this.muteInAnyWifi = muteInAnyWifi;
    }

    public void setMutePeriods(List<SilentTimePeriod> mutePeriods) {
        // A fresh list is built on every call, so the field never holds the caller's list, and a
        // null argument stores an empty list rather than null. Before the first call, the getter
        // still returns null.
        List<SilentTimePeriod> legalPeriods = new ArrayList<>();
        if (mutePeriods != null) {
            for (SilentTimePeriod period : mutePeriods) {
                // Order is preserved and only the first copy of a repeated period is kept. For
                // example, [08:00-09:00, 08:00-09:00, 10:00-09:00] is stored as [08:00-09:00].
                if (UserExtendedAttributesModel.isTimeLegal(period.getBegin(), period.getEnd())
                        && !isAddedSilentTimePeriod(period, legalPeriods)) {
                    legalPeriods.add(period);
                }
            }
        }

        this.mutePeriods = legalPeriods;
    }

    public void setMuteWifiZones(List<WifiZoneBean> muteWifiZones) {
        this.muteWifiZones = muteWifiZones;
    }

    public void setOwnerUserId(String ownerUserId) {
        this.ownerUserId = ownerUserId;
    }

    public void setPersonalCustomSubCategories(List<String> personalCustomSubCategories) {
        this.personalCustomSubCategories = personalCustomSubCategories;
    }

    public void setReportEmail(String reportEmail) {
        this.reportEmail = reportEmail;
    }

    public void setSettings(SettingsModel settings) {
        this.settings = settings;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }
}
