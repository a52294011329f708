/*
 * Holds the ids of drive records that failed and that succeeded, alongside BaseResponse status,
 * and reports whether any failed.
 */
package com.zenmebex.base_model.response;

import java.util.List;

public class AddDriveRecordResponse extends BaseResponse {

    private List<String>drive_failed_id_list;
    private List<String>drive_success_id_list;


    /**
     * True only when the failed list is present and holds at least one id; a null or empty list
     * counts as no failure.
     */
    public boolean driveAddFailed(){
        return drive_failed_id_list!=null&&drive_failed_id_list.size()>0;
    }

    public List<String> getDriveFailedIdList() {
        return drive_failed_id_list;
    }

    public List<String> getDriveSuccessIdList() {
        return drive_success_id_list;
    }

    public void setDriveFailedIdList(List<String> drive_failed_id_list) {
        this.drive_failed_id_list = drive_failed_id_list;
    }

    public void setDriveSuccessIdList(List<String> drive_success_id_list) {
        this.drive_success_id_list = drive_success_id_list;
    }
}
