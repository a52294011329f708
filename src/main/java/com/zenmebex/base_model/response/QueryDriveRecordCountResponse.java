/*
 * Reply that holds the drive-record count figures: a list of long timestamps, a single timestamp,
 * a total fee, and one count bean for each of four categories. Each category bean is read and
 * written on its own, so any of them can be null while the others are set.
 */
package com.zenmebex.base_model.response;

import com.zenmebex.base_model.bean.DriveRecordCountBean;

import java.util.List;

public class QueryDriveRecordCountResponse extends BaseResponse {

    /**
     * Kept as boxed Long values, so entries can be null, unlike the primitive timestamp field.
     */
    private List<Long> driveDistributionsTimestamps;
    /**
     * Primitive fields default to 0 and 0.0 when they are never set.
     */
    private long timestamp;
    private double totalFee;
    private DriveRecordCountBean personal;

    private DriveRecordCountBean unclassified;

    public DriveRecordCountBean getPersonal() {
        return personal;
    }

    public void setPersonal(DriveRecordCountBean personal) {
        this.personal = personal;
    }

    /**
     * These two category fields sit below the personal accessors but work the same way as the
     * others.
     */
    private DriveRecordCountBean business;
    private DriveRecordCountBean abnormal;




    public List<Long> getDriveDistributionsTimestamps() {
        return driveDistributionsTimestamps;
    }

    public void setDriveDistributionsTimestamps(List<Long> driveDistributionsTimestamps) {
        this.driveDistributionsTimestamps = driveDistributionsTimestamps;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public double getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(double totalFee) {
        this.totalFee = totalFee;
    }

    public DriveRecordCountBean getUnclassified() {
        return unclassified;
    }

    public void setUnclassified(DriveRecordCountBean unclassified) {
        this.unclassified = unclassified;
    }

    public DriveRecordCountBean getBusiness() {
        return business;
    }

    public void setBusiness(DriveRecordCountBean business) {
        this.business = business;
    }

    public DriveRecordCountBean getAbnormal() {
        return abnormal;
    }

    public void setAbnormal(DriveRecordCountBean abnormal) {
        this.abnormal = abnormal;
    }
}
