/*
 * Holds one history location record: client_id, timestamp, la, lo, alt, two accuracy values,
 * source, speed, course, status, floor and place. It also carries display data: a time period
 * string, nested PointStateModel lists, a location state and a header flag. Every field is a plain
 * property with no validation, and no method derives one field from another. getPointStateModels
 * is the only getter that replaces null, returning an empty list instead.
 */
package com.zenmebex.base_model.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HistoryLocationBean implements Serializable {


    private String client_id;
    private long timestamp;
    private double la;
    private double lo;
    private double alt;
    private double h_accuracy;
    private double v_accuracy;
    private int source;
    private double speed;
    private double course;
    private int status;
    private String floor;
    private String place;
    private String timePeriod;
    /**
     * lists holds groups of PointStateModel lists and is returned exactly as stored, possibly
     * null.
     */
    private List<List<PointStateModel>> lists;
    private List<PointStateModel> pointStateModels;
    private int locationState;

    public double getAlt() {
        return alt;
    }

    public String getClient_id() {
        return client_id;
    }

    public double getCourse() {
        return course;
    }

    public String getFloor() {
        return floor;
    }

    public double getH_accuracy() {
        return h_accuracy;
    }

    public double getLa() {
        return la;
    }

    public List<List<PointStateModel>> getLists() {
        return lists;
    }

    public double getLo() {
        return lo;
    }

    public int getLocationState() {
        return locationState;
    }

    public String getPlace() {
        return place;
    }

    /**
     * The empty ArrayList returned for null is a new object that is not saved to the field, so
     * items added to it are lost; use setPointStateModels to store a list.
     */
    public List<PointStateModel> getPointStateModels() {
        return pointStateModels == null ? new ArrayList<PointStateModel>() : pointStateModels;
    }

    public int getSource() {
        return source;
    }

    public double getSpeed() {
        return speed;
    }

    public int getStatus() {
        return status;
    }

    public String getTimePeriod() {
        return timePeriod;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public double getV_accuracy() {
        return v_accuracy;
    }

    /**
     * Reads isHeader, which is declared further down and stays false until setHeader is called.
     */
    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    private boolean isHeader;// 是否是头部


    public void setAlt(double alt) {
        this.alt = alt;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public void setCourse(double course) {
        this.course = course;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    /**
     * Takes a float while the field is a double, so the value is widened when stored. A caller
     * holding a double must cast it down first, which can lose precision.
     */
    public void setH_accuracy(float h_accuracy) {
        this.h_accuracy = h_accuracy;
    }

    public void setLa(double la) {
        this.la = la;
    }

    public void setLists(List<List<PointStateModel>> lists) {
        this.lists = lists;
    }

    public void setLo(double lo) {
        this.lo = lo;
    }

    public void setLocationState(int locationState) {
        this.locationState = locationState;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public void setPointStateModels(List<PointStateModel> pointStateModels) {
        this.pointStateModels = pointStateModels;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTimePeriod(String timePeriod) {
        this.timePeriod = timePeriod;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Takes a float like setH_accuracy, so the stored double never carries more precision than a
     * float.
     */
    public void setV_accuracy(float v_accuracy) {
        this.v_accuracy = v_accuracy;
    }
}
