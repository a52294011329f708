/*
 * Holds drive settings: an id, timezone and country code ints, a report email, personal and
 * business rates, an autoTrack int and two lists of custom sub-category strings. Every setter
 * stores its value exactly as given, with no validation or copying.
 */
package com.zenmebex.base_model.bean;

import java.io.Serializable;
import java.util.List;

public class DriveSettingsBean implements Serializable{

    private String id;
    private int timezone;
    private int countryCode;
    private String reportEmail;
    /**
     * personalRates is typed Object, so callers must check its runtime type before using it, and
     * it must be Serializable at runtime for this bean to serialize. bizRates, by contrast, is a
     * double.
     */
    private Object personalRates;
    private double bizRates;
    /**
     * autoTrack is an int, not a boolean, and the class places no limit on the values it accepts.
     */
    private int autoTrack;
    /**
     * Both sub-category lists are held by reference and may be null, so a caller's later edits to
     * a list it passed in show up here.
     */
    private List<String> personalCustomSubCategories;
    private List<String> bizCustomSubCategories;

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

    public String getId() {
        return id;
    }

    public List<String> getPersonalCustomSubCategories() {
        return personalCustomSubCategories;
    }

    public Object getPersonalRates() {
        return personalRates;
    }

    public String getReportEmail() {
        return reportEmail;
    }

    public int getTimezone() {
        return timezone;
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

    public void setId(String id) {
        this.id = id;
    }

    public void setPersonalCustomSubCategories(List<String> personalCustomSubCategories) {
        this.personalCustomSubCategories = personalCustomSubCategories;
    }

    public void setPersonalRates(Object personalRates) {
        this.personalRates = personalRates;
    }

    public void setReportEmail(String reportEmail) {
        this.reportEmail = reportEmail;
    }

    public void setTimezone(int timezone) {
        this.timezone = timezone;
    }
}
