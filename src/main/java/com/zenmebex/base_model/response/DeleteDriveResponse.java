/*
 * Lists the drive ids whose deletion failed or succeeded, on top of BaseResponse status.
 */
package com.zenmebex.base_model.response;

import java.util.List;

public class DeleteDriveResponse extends BaseResponse {

    private List<String> drive_failed_id_list;
    private List<String> drive_success_id_list;


    /**
     * True only when the failed list exists and is empty; a null failed list counts as not
     * successful, unlike the null handling in driveAddFailed.
     */
    public boolean deleteDriveSuccess(){
        return drive_failed_id_list!=null&&drive_failed_id_list.isEmpty();
    }

    public List<String> getDrive_failed_id_list() {
        return drive_failed_id_list;
    }

    public List<String> getDrive_success_id_list() {
        return drive_success_id_list;
    }

    public void setDrive_failed_id_list(List<String> drive_failed_id_list) {
        this.drive_failed_id_list = drive_failed_id_list;
    }

    public void setDrive_success_id_list(List<String> drive_success_id_list) {
        this.drive_success_id_list = drive_success_id_list;
    }
}
