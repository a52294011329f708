/*
 * Keeps low and high limits for two voltage bands and classifies a reading against them.
 * isVoltageHealthy accepts a reading in either band, while isVoltageHigh and isVoltageLow pick one
 * band by whether the reading lies between 100 and 200.
 */
package com.zenmebex.base_model.config;

public class CarVoltageLimitModel {
    private int v12High;
    private int v12Low;
    private int v24High;
    private int v24Low;

    public int getV12High() {
        return v12High;
    }

    public int getV12Low() {
        return v12Low;
    }

    public int getV24High() {
        return v24High;
    }

    public int getV24Low() {
        return v24Low;
    }

    /**
     * Bounds are inclusive, so a reading equal to v12High counts as healthy here and also as high
     * in isVoltageHigh.
     */
    public boolean isVoltageHealthy(int voltage) {
        return (voltage >= v12Low && voltage <= v12High) || (voltage >= v24Low && voltage <= v24High);
    }

    /**
     * Readings from 100 to 200 use the first band and all others use the second. For example, with
     * v24High at 280, a reading of 90 is checked against 280 and is not high.
     */
    public boolean isVoltageHigh(int voltage) {
        if (voltage >= 100 && voltage <= 200) {
            return voltage >= v12High;
        }
        return voltage >= v24High;
    }

    public boolean isVoltageLow(int voltage) {
        if (voltage >= 100 && voltage <= 200) {
            return voltage <= v12Low;
        }
        return voltage <= v24Low;
    }

    public void setV12High(int v12High) {
        this.v12High = v12High;
    }

    public void setV12Low(int v12Low) {
        this.v12Low = v12Low;
    }

    public void setV24High(int v24High) {
        this.v24High = v24High;
    }

    public void setV24Low(int v24Low) {
        this.v24Low = v24Low;
    }
}
