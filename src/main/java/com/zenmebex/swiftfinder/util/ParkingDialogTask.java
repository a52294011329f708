/*
 * When run, shows an alert with the stored title and message. Its View details button opens the
 * parking details screen for objectId through ParkingDialogClickListener, and Cancel only closes
 * it. SwiftFinderNotifier posts it with runOnUiThread because the dialog must be built on the UI
 * thread.
 */
package com.zenmebex.swiftfinder.util;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.zenmebex.swiftfinder.R;

class ParkingDialogTask implements Runnable {
    final SwiftFinderNotifier notifier;
    final Activity activity;
    final String title;
    final String message;
    final String objectId;

    ParkingDialogTask(SwiftFinderNotifier notifier,Activity activity, String title, String message, String objectId) {
        this.notifier=notifier;
        this.activity=activity;
        this.title=title;
        this.message=message;
        this.objectId=objectId;
    }

    @Override
    public void run() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title).setMessage(message)
                .setPositiveButton(R.string.view_details, new ParkingDialogClickListener(this))
                .setNegativeButton(R.string.cancel,null).show();
    }
}
