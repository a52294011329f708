/*
 * Restarts SFRunningService when its own periodic wake action arrives or after the device boots;
 * any other action is only logged.
 */
package com.zenmebex.swiftfinder.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.zenmebex.swiftfinder.service.SFRunningService;

public class WakeReceiver extends BroadcastReceiver {

    public static final String ACTION_WAKE = "com.zenmebex.swiftfinder.wake";
    private static final String TAG = "WakeReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.i(TAG, "received a action :" + action);
        // Comparing from the constant side keeps a null action from throwing.
        if (ACTION_WAKE.equals(action) || Intent.ACTION_BOOT_COMPLETED.equals(action)) {
            Intent startIntent = new Intent(context, SFRunningService.class);
            try {
                // startService can throw when the app may not start background services; the
                // exception is swallowed so the broadcast ends quietly.
                context.startService(startIntent);
            } catch (RuntimeException e) {
            }
        }
    }

}
