package com.zenmebex.base_model.config;

import java.io.Serializable;
import java.util.Map;

/**
 * One day's summary of a car device's voltage readings: sum and count (for the mean), highest,
 * lowest, and the time of the last reading.
 */
public class VoltageBean implements Serializable {
    private int voltagesum;
    private int count;
    private int max;
    private int min;
    private long date;

    /**
     * Takes the starting values from the map's keys voltagesum, count, max, min and date; a
     * missing key leaves 0.
     */
    public VoltageBean(Map<String, Object> values) {
        voltagesum = intOf(values.get("voltagesum"));
        count = intOf(values.get("count"));
        max = intOf(values.get("max"));
        min = intOf(values.get("min"));
        Object time = values.get("date");
        date = time instanceof Number ? ((Number) time).longValue() : 0L;
    }

    private static int intOf(Object value) {
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public int getVoltagesum() {
        return voltagesum;
    }

    public int getCount() {
        return count;
    }

    public int getMax() {
        return max;
    }

    public int getMin() {
        return min;
    }

    public long getDate() {
        return date;
    }

    public void setVoltagesum(int voltagesum) {
        this.voltagesum = voltagesum;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public void setDate(long date) {
        this.date = date;
    }
}
