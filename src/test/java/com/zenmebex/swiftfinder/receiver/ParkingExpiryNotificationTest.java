package com.zenmebex.swiftfinder.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.zenmebex.base_model.ModelManager;
import com.zenmebex.base_model.manager.INotification;
import com.zenmebex.swiftfinder.SFApplication;
import com.zenmebex.swiftfinder.component.devicedetail.ParkingDetailsActivity;
import com.zenmebex.swiftfinder.service.MiscNotificationService;
import com.zenmebex.swiftfinder.testsupport.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.util.ReflectionHelpers;

/**
 * A parked car's expiry, scheduled through the notifier the app hands to ModelManager, fires
 * its alarm into ExpiryTimeNotificationReceiver, whose notification opens the parking details.
 */
@RunWith(RobolectricTestRunner.class)
public class ParkingExpiryNotificationTest {

    @BeforeClass
    public static void startServer() {
        TestServer.start(); // before the app is created
    }

    @Test
    public void expiryAlarmPostsTheParkingNotification() {
        SFApplication app = (SFApplication) RuntimeEnvironment.getApplication();
        INotification notifier = ModelManager.Companion.getInstance().getNotificationManager();
        // the notifier keeps the context it was first made with (one Application per process;
        // under Robolectric, the first test's), and sets its alarms there
        Context notifierContext = ReflectionHelpers.getField(notifier, "context");
        AlarmManager alarms = (AlarmManager) notifierContext.getSystemService(Context.ALARM_SERVICE);
        long expiry = System.currentTimeMillis() + 3600_000L;

        int before = shadowOf(alarms).getScheduledAlarms().size();
        // clearing an expiry that was never set (negative time) leaves no alarm behind
        notifier.showAboutExpiredNotification(null, null, null, -1L);
        assertEquals(before, shadowOf(alarms).getScheduledAlarms().size());

        notifier.showExpiredNotification("Parking expired", "Your parking time is over", "car-services-1", expiry);
        assertEquals(before + 1, shadowOf(alarms).getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = null;
        for (ShadowAlarmManager.ScheduledAlarm scheduled : shadowOf(alarms).getScheduledAlarms()) {
            if (scheduled.getTriggerAtMs() == expiry) {
                alarm = scheduled;
            }
        }
        assertNotNull(alarm);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());

        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        new ExpiryTimeNotificationReceiver().onReceive(app, fired);

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = shadowOf(notifications).getNotification(110);
        assertNotNull(posted);
        assertEquals("Parking expired", shadowOf(posted).getContentTitle().toString());
        assertEquals("Your parking time is over", shadowOf(posted).getContentText().toString());
        Intent open = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(ParkingDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("car-services-1", open.getStringExtra("parking_details_activity_ble_object"));
    }

    @Test
    public void miscNotificationServiceRunsInTheForeground() {
        MiscNotificationService service = Robolectric.buildService(MiscNotificationService.class).create().get();
        assertEquals(110, shadowOf(service).getLastForegroundNotificationId());
        assertEquals("miscellaneous", shadowOf(service).getLastForegroundNotification().getChannelId());
    }
}
