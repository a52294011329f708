/*
 * Payload wrapping one drive-settings bean under the drive_settings field; the accessors pass the
 * bean reference through unchanged.
 */
package com.zenmebex.base_model.request;

import com.zenmebex.base_model.bean.DriveSettingsBean;

import java.io.Serializable;

public class DriveSettingsReqParam implements Serializable {

    private DriveSettingsBean drive_settings;

    public DriveSettingsBean getDriveSettings() {
        return drive_settings;
    }

    public void setDriveSettings(DriveSettingsBean driveSettings) {
        drive_settings = driveSettings;
    }

}
