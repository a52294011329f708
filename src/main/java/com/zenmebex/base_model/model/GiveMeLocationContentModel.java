/*
 * Serializable holder of a caredforId, a guardianId and a long startTime. It only stores and
 * returns these values, so any rules for ids or timestamps belong to the code that fills it.
 */
package com.zenmebex.base_model.model;

import java.io.Serializable;

public class GiveMeLocationContentModel implements Serializable {
    private String caredforId;
    private String guardianId;
    private long startTime;

    public String getCaredforId() {
        return caredforId;
    }

    public String getGuardianId() {
        return guardianId;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setCaredforId(String caredforId) {
        this.caredforId = caredforId;
    }

    public void setGuardianId(String guardianId) {
        this.guardianId = guardianId;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
