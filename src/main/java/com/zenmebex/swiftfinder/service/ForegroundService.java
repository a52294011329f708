/*
 * Keeps the app alive in the background and feeds background Bluetooth scan results to known
 * devices. onCreate posts a foreground notification, binds GuardService so each service watches
 * the other, and before API 31 arms a one-minute alarm; AlarmReceiver answers that alarm by
 * starting this service with the timed action, which re-arms the alarm and reconnects the web
 * socket, forming a repeating loop. Scan-result intents hand matching results to known BleDevice
 * objects to connect. Before API 31 each command also checks lastScanTime and restarts scanning
 * through RestartScanService once five minutes pass without results.
 */
package com.zenmebex.swiftfinder.service;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanResult;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.BitmapFactory;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.zenmebex.ble.BLEManager;
import com.zenmebex.ble.device.BleDevice;
import com.zenmebex.ble.factory.DeviceFactory;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.bus_ble.AdvertisementParser;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.SFApplication;
import com.zenmebex.swiftfinder.component.SplashActivity;
import com.zenmebex.swiftfinder.receiver.AlarmReceiver;
import com.zenmebex.swiftfinder.service.websocket.WebSocketService;
import com.zenmebex.swiftfinder.util.Analytics;

import log.Logger;

import java.util.List;

public class ForegroundService extends Service {
    /**
     * Id passed to startForeground; the notification stays up while the service runs in the
     * foreground.
     */
    public static final int FOREGROUND_NOTIFICATION_ID = 8;
    /**
     * Request code for the splash PendingIntent, kept apart from the 0 used for the alarm
     * broadcast.
     */
    public static final int PENDING_REQUEST_CODE = 101;
    private static final String TAG = "ForegroundService";
    /**
     * 5 * 60 * 1000 = 300000 ms without a scan result triggers a scan restart.
     */
    private static final long SCAN_GAP_MS = 5 * 60 * 1000;
    /**
     * Tracks whether the GuardService binding is live; set by ForegroundServiceConnection.
     */
    private boolean connected;
    /**
     * Created on the first disconnect and reused for each later restart of GuardService.
     */
    private Intent restartIntent;
    private ForegroundServiceConnection connection;

    /**
     * Wall-clock time of the last scan batch or forced restart. It starts at 0, so a first command
     * before API 31 that carries no scan results passes the gap check and restarts scanning.
     */
    private long lastScanTime = 0;

    /**
     * Builds the persistent notification and promotes the service with startForeground; a service
     * launched through startForegroundService has to do this soon after starting, hence the call
     * from onCreate.
     */
    private void showForegroundNotification() {
        NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("swiftFinder",
                    "swiftFinder", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
        builder = new NotificationCompat.Builder(this, "swiftFinder");
        Intent splashIntent = new Intent(this, SplashActivity.class);
        // Restricting the intent to this package keeps the tap target inside the app.
        splashIntent.setPackage(SFApplication.getInstance().getPackageName());
        PendingIntent pendingIntent = null;
        // From API 31 a mutability flag is required; before that, FLAG_CANCEL_CURRENT drops any
        // earlier intent with request code 101 and makes a fresh one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(this, PENDING_REQUEST_CODE, splashIntent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(this, PENDING_REQUEST_CODE, splashIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        }

        // Max priority ranks the notice high on versions without channels, and secret visibility
        // hides it from the lock screen.
        builder.setSmallIcon(R.drawable.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_launcher))
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.running_status))
                .setTicker(getString(R.string.running_status))
                .setPriority(Notification.PRIORITY_MAX)
                .setVisibility(Notification.VISIBILITY_SECRET)
                .setContentIntent(pendingIntent);

        startForeground(FOREGROUND_NOTIFICATION_ID, builder.build());
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // A bare Binder is enough: a non-null binder lets onServiceConnected fire in GuardService
        // so it can watch this service.
        return new Binder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("AlarmReceiver===", "666");
        // Foreground promotion comes first so a start through startForegroundService is satisfied
        // before the binding and alarm work.
        showForegroundNotification();
        // Binds GuardService; each side of the pair restarts the other when its binding drops.
        connection = new ForegroundServiceConnection();
        bindService(new Intent(this, GuardService.class), connection, BIND_AUTO_CREATE);
        // Only before API 31: a wake-up alarm 60 * 1000 = 60000 ms ahead on the elapsed clock
        // starts the AlarmReceiver loop.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            AlarmManager manager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            int oneMinute = 60 * 1000;
            long triggerAtTime = SystemClock.elapsedRealtime() + oneMinute;
            //PendingIntent.FLAG_IMMUTABLE：pendingIntent是不可变的
            Intent alarmIntent = new Intent(this, AlarmReceiver.class);
            PendingIntent alarmPendingIntent = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                alarmPendingIntent = PendingIntent.getBroadcast(this, 0, alarmIntent, PendingIntent.FLAG_IMMUTABLE);
            } else {
                // Flags 0 gives a mutable pending intent that reuses an existing one with the same
                // request code.
                alarmPendingIntent = PendingIntent.getBroadcast(this, 0, alarmIntent, 0);
            }
            // set is a one-shot alarm; each timed command arms the next one, which keeps the loop
            // running.
            manager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtTime, alarmPendingIntent);

        }

    }

    @Override
    public void onDestroy() {
        Logger.error(TAG, "foreground service destroy:" + System.currentTimeMillis());
        super.onDestroy();

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // From API 31 the service does no command work and asks not to be recreated if killed;
        // AlarmReceiver schedules a WorkManager job there instead.
        if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.S ) {
            return START_NOT_STICKY;
        }
        // The two keep-alive actions only log; like every other command before API 31, they fall
        // through to the scan gap check below.
        if (intent != null && TextUtils.equals(intent.getAction(), "com.zenmebex.swiftfinder.service.alivefromfcm")) {
            Logger.error(TAG, "alive-------- alive from fcm");
        } else if (intent != null && TextUtils.equals(intent.getAction(), "com.zenmebex.swiftfinder.service.alivefromumeng")) {
            Logger.error(TAG, "alive-------- alive from umeng");
        } else if (intent != null && TextUtils.equals(intent.getAction(), "com.swiftfinder.receiver.forgroundTime")) {
            Logger.debug(TAG, "\u6253\u5370\u65f6\u95f4: " + System.currentTimeMillis());
            Analytics.incrementBackgroundCount();
            AlarmManager manager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            long triggerAtTime = SystemClock.elapsedRealtime() + 60 * 1000;
            Intent alarmIntent = new Intent(this, AlarmReceiver.class);
            PendingIntent alarmPendingIntent = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                alarmPendingIntent = PendingIntent.getBroadcast(this, 0, alarmIntent, PendingIntent.FLAG_IMMUTABLE);
            } else {
                alarmPendingIntent = PendingIntent.getBroadcast(this, 0, alarmIntent, 0);
            }
            manager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtTime, alarmPendingIntent);
            // Emitting one item on a new thread moves the connect call off the main thread, where
            // service callbacks run.
            rx.Observable.just("").subscribeOn(rx.schedulers.Schedulers.newThread()).observeOn(rx.schedulers.Schedulers.newThread())
                    .subscribe(ignored -> WebSocketService.getInstance().connect());
        } else if (intent != null && TextUtils.equals(intent.getAction(), "com.swiftfinder.receiver.ForegroundService")) {
                try {
                    // With no error extra the default -1 marks a successful batch; any other value
                    // is a scan failure code that only gets logged.
                    int errorCode = intent.getIntExtra(BluetoothLeScanner.EXTRA_ERROR_CODE, -1);
                    if (errorCode == -1) {
                        // The time is recorded before parsing, so even an empty batch or one that
                        // fails later counts as scan activity for the gap check.
                        lastScanTime = System.currentTimeMillis();
                        List<ScanResult> scanResults = (List<ScanResult>) intent.getSerializableExtra(BluetoothLeScanner.EXTRA_LIST_SCAN_RESULT);
                        if (scanResults != null) {
                            for (ScanResult scanResult : scanResults) {
                                BLEManager bleManager = BLEManager.Companion.getInstance();
                                // The address map turns the scanned radio address into the key
                                // used by both the device map and the object store.
                                String longMac = bleManager.getAddressMap().get(scanResult.getDevice().getAddress());
                                BleDevice bleDevice = bleManager.getDeviceMap().get(longMac);
                                // Only a device that is both stored as an object and known to the
                                // manager gets the fresh advertisement bytes and a connect call.
                                if (DataModel.getInstance().getSfObjectHelper().getSFObjectById(longMac) != null
                                        && bleDevice != null) {
                                    byte[] advertisementData = AdvertisementParser.getManufacturerData(scanResult);
                                    bleDevice.setManufacturerData(advertisementData);
                                    bleDevice.connect();
                                } else {
                                    // Otherwise, if the advertised name matches a device type the
                                    // factory knows, that address is dropped from the manager's
                                    // address cache.
                                    if (scanResult.getScanRecord() != null
                                            && !TextUtils.isEmpty(scanResult.getScanRecord().getDeviceName())) {
                                        DeviceFactory deviceFactory = DeviceFactory.getFactory(scanResult.getScanRecord().getDeviceName());
                                        if (deviceFactory != null) {
                                            bleManager.removeFromAddressCache(scanResult.getDevice().getAddress());
                                        }
                                    }

                                }
                            }
                        }

                    } else {
                        Logger.debug(Logger.tag, "onScanFailed, errorCode = " + errorCode);
                    }
                } catch (Exception e) {
                    // Any exception, such as a failed cast of the result list, is logged and
                    // swallowed so the gap check and return still run.
                    Logger.debug(Logger.tag, e.toString());
                }

        }

        // Example: lastScanTime 1000000 and now 1400000 gives 400000 > 300000, so scanning
        // restarts and the clock resets, spacing restarts at least five minutes apart while no
        // results arrive.
        if (System.currentTimeMillis() - lastScanTime > SCAN_GAP_MS) {
            Logger.error(TAG, "scan query out scan gap, lastScanTime = " + lastScanTime);
            startService(new Intent(getApplicationContext(), RestartScanService.class));
            lastScanTime = System.currentTimeMillis();
        }
        // Sticky: if the process is killed the system recreates the service and calls this again
        // with a null intent, which only reaches the gap check.
        return START_STICKY;
    }

    /**
     * Watches the GuardService binding; when it drops, GuardService is started again and rebound
     * with the same connection object.
     */
    private class ForegroundServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            connected = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            connected = false;
            if (restartIntent == null) {
                restartIntent = new Intent(ForegroundService.this, GuardService.class);
            }
            // startService lets GuardService outlive the binding, and bindService restores the
            // watch on it.
            startService(restartIntent);
            bindService(restartIntent, connection, BIND_AUTO_CREATE);


        }
    }
}
