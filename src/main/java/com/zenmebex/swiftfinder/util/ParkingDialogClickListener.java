/*
 * Handles the positive button of the dialog that ParkingDialogTask builds: it opens the parking
 * details screen for that task's activity and object id, whichever button index arrives.
 */
package com.zenmebex.swiftfinder.util;

import android.content.DialogInterface;

import com.zenmebex.swiftfinder.component.devicedetail.ParkingDetailsActivity;

class ParkingDialogClickListener implements DialogInterface.OnClickListener {
    final ParkingDialogTask task;

    ParkingDialogClickListener(ParkingDialogTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ParkingDetailsActivity.open(task.activity,task.objectId);
    }
}
