/*
 * Service that runs in the foreground from creation, under a notification on the "miscellaneous"
 * channel with the app icon as its large image. It offers no binding, and its start commands fall
 * back to the default Service behaviour.
 */
package com.zenmebex.swiftfinder.service;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.zenmebex.swiftfinder.R;

/**
 * The annotation only silences lint for API 26 calls such as the channel-based builder; it adds no
 * check at run time.
 */
@TargetApi(Build.VERSION_CODES.O)
public class MiscNotificationService extends Service {

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Creates a channel with importance none, so notifications posted on it are not shown, and
     * returns the id so the caller can pass it straight to a builder.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private String createNotificationChannel(String channelId, String channelName) {
        int importance = NotificationManager.IMPORTANCE_NONE;
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        channel.setLightColor(Color.BLUE);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        NotificationManager service = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        service.createNotificationChannel(channel);
        return channelId;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
        Notification builder = NotificationBuilderFactory.createBuilder(this, "miscellaneous")
                .setLargeIcon(icon).build();
        // startForeground needs a nonzero id; 110 is the same id ExpiryTimeNotificationReceiver
        // posts under.
        startForeground(110, builder);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }
}
