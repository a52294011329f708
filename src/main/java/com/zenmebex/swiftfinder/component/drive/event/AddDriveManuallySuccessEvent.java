package com.zenmebex.swiftfinder.component.drive.event;

/**
 * A drive was added by hand for the object.
 */
public class AddDriveManuallySuccessEvent {
    private final String objectId;

    public AddDriveManuallySuccessEvent(String objectId) {
        this.objectId = objectId;
    }
}
