/*
 * Turns an alarm broadcast into a background wake-up. On API 31 and later it enqueues a unique
 * periodic MainWorker every 15 minutes; on older versions it starts ForegroundService with the
 * action that service treats as a timed tick, and that tick arms the next alarm.
 */
package com.zenmebex.swiftfinder.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.zenmebex.swiftfinder.service.ForegroundService;
import com.zenmebex.swiftfinder.workManager.MainWorker;

import java.util.concurrent.TimeUnit;

public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(MainWorker.class, 15, TimeUnit.MINUTES)
                    .addTag("wakeup")
                    .build();
            // KEEP means repeated broadcasts leave an existing "wakeup" job and its schedule in
            // place rather than replacing it.
            WorkManager.getInstance(context)
                    .enqueueUniquePeriodicWork( "wakeup", ExistingPeriodicWorkPolicy.KEEP, request);
        }else {
            Intent aliveIntent = new Intent(context, ForegroundService.class);
            aliveIntent.setAction("com.swiftfinder.receiver.forgroundTime");
            // API 26 and later need startForegroundService for a background start, and the service
            // must then call startForeground, which ForegroundService does in onCreate.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(aliveIntent);
            } else {
                context.startService(aliveIntent);
            }
        }
    }
}
