/*
 * Holds one DriveRecordBean from the latest_drive field, exposed as getLastDrive and setLastDrive,
 * with BaseResponse status.
 */
package com.zenmebex.base_model.response;

import com.zenmebex.base_model.bean.DriveRecordBean;

public class LastDriveResponse extends BaseResponse{

    private DriveRecordBean latest_drive;

    public DriveRecordBean getLastDrive() {
        return latest_drive;
    }

    public void setLastDrive(DriveRecordBean latest_drive) {
        this.latest_drive = latest_drive;
    }

}
