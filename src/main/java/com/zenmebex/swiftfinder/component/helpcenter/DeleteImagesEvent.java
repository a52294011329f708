/*
 * Carries the list of image URIs left after deletions; the photo viewer posts it on the EventBus
 * when it is destroyed.
 */
package com.zenmebex.swiftfinder.component.helpcenter;

import android.net.Uri;

import java.util.ArrayList;

public class DeleteImagesEvent {
    private ArrayList<Uri> imageUris;

    public DeleteImagesEvent(ArrayList<Uri> imageUris) {
        this.imageUris = imageUris;
    }

    public ArrayList<Uri> getImageUris() {
        return imageUris;
    }
}
