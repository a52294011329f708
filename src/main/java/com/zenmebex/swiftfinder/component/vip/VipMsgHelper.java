/*
 * Announces VIP activation with the given text. When the app is inactive it posts a notification.
 * Otherwise it shows a dialog, but only if the current activity is a HaveCareForActivity, so the
 * message is dropped on every other screen. Confirming the dialog opens the notification
 * permission screen.
 */
package com.zenmebex.swiftfinder.component.vip;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.SFApplication;
import com.zenmebex.swiftfinder.component.NotificationPermissionActivity;
import com.zenmebex.swiftfinder.util.FinderUtils;
import com.zenmebex.swiftfinder.util.NetworkUtil;

public final class VipMsgHelper {
    public static void activeVipMsg(String msg) {
        if (FinderUtils.isAppInactive()) {
            SFApplication.notificationManager.showVipActiveMsg(msg);
        } else {
            Activity currentActivity = SFApplication.applicationState.getCurrentActivity();
            if (currentActivity instanceof HaveCareForActivity) {
                // runOnUiThread lets a caller on a background thread build the dialog safely, and
                // it runs at once when already on the UI thread.
                currentActivity.runOnUiThread(() -> {
                    AlertDialog builder = new AlertDialog.Builder(currentActivity)
                            .setMessage(msg)
                            .setPositiveButton(R.string.got_it, (dialog, which) ->
                                    NotificationPermissionActivity.open(currentActivity)).show();
                    // The button colors are applied after show(), once the dialog's buttons exist.
                    NetworkUtil.INSTANCE.setAppDialogButtonColors(builder);
                });
            }
        }
    }
}
