/*
 * Request body listing the drive ids to delete, with a flag asking for permanent deletion.
 */
package com.zenmebex.base_model.request;

import java.io.Serializable;
import java.util.List;

public class DeleteDriveParam implements Serializable {
    private List<String> sf_drive_id_list;
    /**
     * Primitive boolean, so deletion is non-permanent unless setPermanent(true) is called.
     */
    private boolean permanent;

    public List<String> getDriveIdList() {
        return sf_drive_id_list;
    }

    public boolean isPermanent() {
        return permanent;
    }

    public void setDriveList(List<String> sf_drive_id_list) {
        this.sf_drive_id_list = sf_drive_id_list;
    }

    public void setPermanent(boolean permanent) {
        this.permanent = permanent;
    }
}
