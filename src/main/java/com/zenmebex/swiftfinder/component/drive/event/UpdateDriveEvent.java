/*
 * Pairs a drive profile with an int category. Both are fixed at construction, since the class has
 * getters but no setters.
 */
package com.zenmebex.swiftfinder.component.drive.event;

import com.zenmebex.base_model.database.DriveProfile;

public class UpdateDriveEvent {
    private DriveProfile driveProfile;
    private int category;

    public UpdateDriveEvent(DriveProfile driveProfile, int category) {
        this.driveProfile = driveProfile;
        this.category = category;
    }

    public int getCategory() {
        return category;
    }

    public DriveProfile getDriveProfile() {
        return driveProfile;
    }
}
