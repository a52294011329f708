/*
 * Carries a list of DriveRecordBean drives and a separate list of Long timestamps, alongside
 * BaseResponse status.
 */
package com.zenmebex.base_model.response;

import com.zenmebex.base_model.bean.DriveRecordBean;

import java.util.List;

public class DriveHistoryResponse extends BaseResponse {




    private List<DriveRecordBean> sf_drive_list;

    public List<Long> getDriveDistributionsTimestamps() {
        return driveDistributionsTimestamps;
    }

    public void setDriveDistributionsTimestamps(List<Long> driveDistributionsTimestamps) {
        this.driveDistributionsTimestamps = driveDistributionsTimestamps;
    }

    /**
     * Declared after its accessors; nothing in this class relates these timestamps to
     * sf_drive_list or keeps the two lists in step.
     */
    private List<Long>driveDistributionsTimestamps;

    public List<DriveRecordBean> getSfDriveList() {
        return sf_drive_list;
    }

    public void setSfDriveList(List<DriveRecordBean> sfDriveList) {
        this.sf_drive_list = sfDriveList;
    }



}
