/*
 * Pairs a long timestamp with a flag taken from the constructor's isAll argument. isAllYear reads
 * the flag and setAllYear replaces it without touching the timestamp.
 */
package com.zenmebex.swiftfinder.component.drive.event;

public class SelectYearEvent {

    private long timestamp;
    private boolean isAllYear;

    public SelectYearEvent(long timestamp,boolean isAll) {
        this.timestamp=timestamp;
        this.isAllYear=isAll;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setAllYear(boolean allYear) {
        isAllYear = allYear;
    }

    public boolean isAllYear() {
        return isAllYear;
    }
}
