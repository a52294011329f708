/*
 * Holds one drive id, set only by the constructor; the no-argument form leaves it null.
 */
package com.zenmebex.swiftfinder.component.drive.event;

public class DeleteDriveEvent {
    private String driveId;

    public String getDriveId() {
        return driveId;
    }

    public DeleteDriveEvent() {
    }

    public DeleteDriveEvent(String driveId) {
        this.driveId = driveId;
    }
}
