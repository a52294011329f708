/*
 * Long-running service that owns two runtime receivers and a repeating wake alarm. onCreate
 * registers NoticeReceiver for the app's own actions and WifiStateReceiver for network state
 * changes, and onDestroy unregisters both, so they live only as long as the service. Each start
 * command briefly starts the inner service and re-arms an inexact repeating alarm whose broadcast
 * WakeReceiver turns into another start of this service.
 */
package com.zenmebex.swiftfinder.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.IBinder;

import app.receiver.WifiStateReceiver;

import com.zenmebex.swiftfinder.receiver.NoticeReceiver;
import com.zenmebex.swiftfinder.receiver.WakeReceiver;

public class SFRunningService extends Service {
    private static final String TAG = "SFRunningService";
    /**
     * Fixed request code for the wake PendingIntent, so each start replaces the existing alarm
     * instead of adding another.
     */
    private static final int ALARM_REQUEST_CODE = 6666;

    private static final int UNUSED_ERROR_CODE = -1001;
    /**
     * 5 * 60 * 1000 = 300000 ms, the repeat interval passed to the alarm.
     */
    private static final int UNUSED_INTERVAL = 5 * 60 * 1000;
    public static final int WAKE_REQUEST_CODE = 66;
    public static final int WAKE_INTERVAL_MS = 5 * 60 * 1000;
    private WifiStateReceiver wifiStateReceiver;
    private NoticeReceiver noticeReceiver;

    public SFRunningService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; any bind attempt throws.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        noticeReceiver = new NoticeReceiver();
        IntentFilter noticeFilter = new IntentFilter();
        noticeFilter.addAction(NoticeReceiver.ACTION_ENABLE_BLUETOOTH);
        noticeFilter.addAction(NoticeReceiver.ACTION_DISMISS_NOTIFICATION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Not exported: only broadcasts from within the app reach NoticeReceiver.
            registerReceiver(noticeReceiver, noticeFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(noticeReceiver, noticeFilter);
        }

        wifiStateReceiver = new WifiStateReceiver();
        IntentFilter wifiFilter = new IntentFilter();
        wifiFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Network state changes come from the system, so this receiver is registered as
            // exported.
            registerReceiver(wifiStateReceiver, wifiFilter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(wifiStateReceiver, wifiFilter);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both receivers were registered in onCreate and must be removed here, or the service
        // leaks them.
        unregisterReceiver(noticeReceiver);
        unregisterReceiver(wifiStateReceiver);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The inner service stops itself on its first command.
        startService(new Intent(this, SFInnerService.class));
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Intent ration = new Intent(this, WakeReceiver.class);
        ration.setAction(WakeReceiver.ACTION_WAKE);

        PendingIntent pendingIntent = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // From API 31 a mutability flag is required; before that, FLAG_UPDATE_CURRENT updates
            // an existing intent with the same request code.
            pendingIntent = PendingIntent.getBroadcast(this, ALARM_REQUEST_CODE, ration, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(this, ALARM_REQUEST_CODE, ration,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }
        // First fire is now on the wall clock with wake-up, then roughly every five minutes;
        // inexact timing lets the system batch it with other alarms.
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(),
                UNUSED_INTERVAL, pendingIntent);
        // Sticky: a killed service is recreated and onStartCommand runs again, re-arming the
        // alarm.
        return START_STICKY;
    }

    /**
     * Nested service started on each SFRunningService command; it stops itself right away and
     * keeps no state.
     */
    public static class SFInnerService extends Service {

        @Override
        public IBinder onBind(Intent intent) {
            throw new UnsupportedOperationException("Not yet implemented");
        }

        @Override
        public void onCreate() {
            super.onCreate();
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
        }

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            // stopSelf asks for shutdown after this command, and the default return code is passed
            // back.
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }
    }
}
