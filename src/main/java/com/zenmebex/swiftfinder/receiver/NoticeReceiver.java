/*
 * Handles two in-app actions that SFRunningService registers it for: one turns Bluetooth on
 * through FinderUtils, the other cancels a notification through SwiftFinderNotifier using the id
 * carried in the intent.
 */
package com.zenmebex.swiftfinder.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenmebex.swiftfinder.util.FinderUtils;
import com.zenmebex.swiftfinder.util.SwiftFinderNotifier;

public class NoticeReceiver extends BroadcastReceiver {
    public static final String ACTION_DISMISS_NOTIFICATION = "com.zenmebex.swiftfinder.dismiss_notification";
    public static final String ACTION_ENABLE_BLUETOOTH = "com.zenmebex.swiftfinder.enable_bluetooth";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals(ACTION_ENABLE_BLUETOOTH)) {
            FinderUtils.enableBluetooth();
        } else if (action.equals(ACTION_DISMISS_NOTIFICATION)) {
            String tag = intent.getStringExtra("tag");
            // A missing notification_id extra falls back to 0, so notification id 0 is the one
            // cancelled.
            int requestCode = intent.getIntExtra("notification_id", 0);
            SwiftFinderNotifier.getInstance(context).cancel(requestCode);
        }
    }
}
