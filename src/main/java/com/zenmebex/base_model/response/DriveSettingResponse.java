/*
 * Holds a DriveSettingsBean from the server and, through donext, stores it on the user helper.
 */
package com.zenmebex.base_model.response;

import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.bean.DriveSettingsBean;

public class DriveSettingResponse extends BaseResponse{

    private DriveSettingsBean drive_settings;

    /**
     * Passes the bean as it is, so a response without settings hands null to setDriveSettings.
     */
    public void donext(){
        DataModel.getInstance().getUserHelper().setDriveSettings(getDriveSettings());
    }

    public DriveSettingsBean getDriveSettings() {
        return drive_settings;
    }

    public void setDriveSettings(DriveSettingsBean driveSettings) {
        this.drive_settings = driveSettings;
    }

}
