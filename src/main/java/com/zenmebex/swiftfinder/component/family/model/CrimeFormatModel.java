/*
 * Pairs a display label with an integer value for one bar of the crime charts in NhChartView,
 * where 100 is the reference level that the charts sort against and scale by.
 */
package com.zenmebex.swiftfinder.component.family.model;

public class CrimeFormatModel {
    private String crimeType;
    private int crimeProbability;

    public CrimeFormatModel(String crimeType, int crimeProbability) {
        this.crimeType = crimeType;
        this.crimeProbability = crimeProbability;
    }

    public int getCrimeProbability() {
        return crimeProbability;
    }

    public String getCrimeType() {
        return crimeType;
    }

    public void setCrimeProbability(int crimeProbability) {
        this.crimeProbability = crimeProbability;
    }

    public void setCrimeType(String crimeType) {
        this.crimeType = crimeType;
    }
}
