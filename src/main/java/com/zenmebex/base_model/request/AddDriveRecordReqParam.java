/*
 * Payload listing the drive records to upload.
 */
package com.zenmebex.base_model.request;

import com.zenmebex.base_model.bean.DriveRecordBean;

import java.io.Serializable;
import java.util.List;

public class AddDriveRecordReqParam implements Serializable {
    /**
     * The accessors say LocalDriveList, but a field-based serializer emits the field name
     * local_sf_drive_list as the key.
     */
    private List<DriveRecordBean> local_sf_drive_list;

    public List<DriveRecordBean> getLocalDriveList() {
        return local_sf_drive_list;
    }

    public void setLocalDriveList(List<DriveRecordBean> local_sf_drive_list) {
        this.local_sf_drive_list = local_sf_drive_list;
    }
}
