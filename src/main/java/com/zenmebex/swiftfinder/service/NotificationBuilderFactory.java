/*
 * Creates a platform Notification.Builder tied to a channel id; that constructor exists only from
 * API 26.
 */
package com.zenmebex.swiftfinder.service;

import android.app.Notification;
import android.content.Context;

public final class NotificationBuilderFactory {
    public static Notification.Builder createBuilder(Context context, String channelId){
        return new Notification.Builder(context, channelId);
    }
}
