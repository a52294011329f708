/*
 * Serializable holder that groups history location entries under one day value; the no-argument
 * constructor leaves both the day and the list null until the setters fill them.
 */
package com.zenmebex.base_model.response;

import com.zenmebex.base_model.bean.HistoryLocationBean;

import java.io.Serializable;
import java.util.ArrayList;

public class LocationListDayModel implements Serializable {

    private String day;

    /**
     * The getter and setter hand out and store this exact list reference, so changes made through
     * either side show up in the other.
     */
    private ArrayList<HistoryLocationBean> historyLocationModels;

    public LocationListDayModel() {

    }

    public String getDay() {
        return day;
    }

    public ArrayList<HistoryLocationBean> getHistoryLocationModels() {
        return historyLocationModels;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setHistoryLocationModels(ArrayList<HistoryLocationBean> historyLocationModels) {
        this.historyLocationModels = historyLocationModels;
    }
}
