/*
 * Holds BLE timing settings as six ints: five are named in seconds, and the heartbeat interval's
 * name gives no unit. Nothing here relates or validates them, and each defaults to 0 when unset.
 */
package com.zenmebex.base_model.config;

public class BleConfigModel {
    private int betweenScanPeriodInSecs;
    /**
     * Its name carries no unit, unlike the InSecs fields beside it. It is also a separate value
     * from AppConfigModel's heartbeatIntervalInMins.
     */
    private int heartbeatInterval;
    /**
     * Stored exactly as given; a 0 or negative count is not rejected.
     */
    private int outOfLeashConfirmTimeInSecs;
    private int rssNotChangedThresholdInSecs;
    private int rssNotReadThresholdInSecs;
    private int scanPeriodInSecs;

    public int getBetweenScanPeriodInSecs() {
        return betweenScanPeriodInSecs;
    }

    public int getHeartbeatInterval() {
        return heartbeatInterval;
    }

    public int getOutOfLeashConfirmTimeInSecs() {
        return outOfLeashConfirmTimeInSecs;
    }

    public int getRssNotChangedThresholdInSecs() {
        return rssNotChangedThresholdInSecs;
    }

    public int getRssNotReadThresholdInSecs() {
        return rssNotReadThresholdInSecs;
    }

    public int getScanPeriodInSecs() {
        return scanPeriodInSecs;
    }

    public void setBetweenScanPeriodInSecs(int betweenScanPeriodInSecs) {
        this.betweenScanPeriodInSecs = betweenScanPeriodInSecs;
    }

    public void setHeartbeatInterval(int heartbeatInterval) {
        this.heartbeatInterval = heartbeatInterval;
    }

    public void setOutOfLeashConfirmTimeInSecs(int outOfLeashConfirmTimeInSecs) {
        this.outOfLeashConfirmTimeInSecs = outOfLeashConfirmTimeInSecs;
    }

    public void setRssNotChangedThresholdInSecs(int rssNotChangedThresholdInSecs) {
        this.rssNotChangedThresholdInSecs = rssNotChangedThresholdInSecs;
    }

    public void setRssNotReadThresholdInSecs(int rssNotReadThresholdInSecs) {
        this.rssNotReadThresholdInSecs = rssNotReadThresholdInSecs;
    }

    public void setScanPeriodInSecs(int scanPeriodInSecs) {
        this.scanPeriodInSecs = scanPeriodInSecs;
    }
}
