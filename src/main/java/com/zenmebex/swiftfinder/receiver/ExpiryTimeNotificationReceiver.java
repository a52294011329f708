/*
 * Posts a notification when an expiry broadcast arrives. onReceive pulls the object id, title and
 * message extras and hands them to showExpiryNotification, which makes sure the channel exists,
 * builds a tap intent that opens ParkingDetailsActivity for that object, and posts it under a
 * fixed id. Because the id is fixed, a newer expiry notice replaces the one already shown rather
 * than stacking beside it.
 */
package com.zenmebex.swiftfinder.receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.devicedetail.ParkingDetailsActivity;

public class ExpiryTimeNotificationReceiver extends BroadcastReceiver {
    private void showExpiryNotification(Context context, String bleObjectId, String title, String content) {
        NotificationManager manager0 = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26; creating a channel whose id already exists does not add
        // a second one, so this runs on each call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("swiftFinder",
                    "swiftFinder", NotificationManager.IMPORTANCE_DEFAULT);
            manager0.createNotificationChannel(channel);
        }

        Intent parkingIntent = new Intent(context, ParkingDetailsActivity.class);
        // The details screen reads the object id under this key; a missing objectId extra gives
        // null, which is passed through unchanged.
        parkingIntent.putExtra("parking_details_activity_ble_object", bleObjectId);
        NotificationCompat.Builder builder = null;
        builder = new NotificationCompat.Builder(context, "swiftFinder");
        PendingIntent parkPendingIntent = null;
        // API 31 and later require an explicit mutability flag. On both, FLAG_CANCEL_CURRENT
        // replaces any earlier pending intent with request code 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            parkPendingIntent = PendingIntent.getActivity(context, 0,
                    parkingIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);
        } else {
            parkPendingIntent = PendingIntent.getActivity(context, 0,
                    parkingIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        }
        // setDefaults(-1) is DEFAULT_ALL, asking for default sound, vibration and lights;
        // auto-cancel removes the notice once the user taps it.
        builder.setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(title)
                .setContentText(content)
                .setTicker(content)
                .setDefaults(-1)
                .setAutoCancel(true)
                .setContentIntent(parkPendingIntent);
        // Fixed id 110: each call replaces the previous expiry notice posted by this app under
        // that id.
        manager0.notify(110, builder.build());
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The keys objectId, title and message must match what the sender puts into the broadcast.
        String bleObject = intent.getStringExtra("objectId");
        String title = intent.getStringExtra("title");
        String pushString = intent.getStringExtra("message");
        showExpiryNotification(context, bleObject, title, pushString);
    }
}
