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
import com.zenmebex.ble.BLEManager;
import com.zenmebex.ble.FakeTag;
import com.zenmebex.ble.Tags;
import com.zenmebex.swiftfinder.component.devicedetail.ParkingDetailsActivity;
import com.zenmebex.swiftfinder.component.devicedetail.ThingDetailActivity;
import com.zenmebex.swiftfinder.component.main.MainTests;
import com.zenmebex.swiftfinder.service.MiscNotificationService;
import com.zenmebex.swiftfinder.testsupport.TestApp;
import com.zenmebex.swiftfinder.testsupport.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.util.ReflectionHelpers;

/**
 * A parked car's expiry, scheduled through the notifier the app hands to ModelManager, fires
 * its alarm into ExpiryTimeNotificationReceiver, whose notification opens the parking details; the
 * notifier's tray notifications carry their own extras (API 35 here), one car's or tag's each: two
 * tags that go out of range post a separation notification each, which opens its tag.
 */
@RunWith(RobolectricTestRunner.class)
public class ParkingExpiryNotificationTest {

    @BeforeClass
    public static void startServer() {
        TestServer.start(); // before the app is created
    }

    private static INotification notifier() {
        return ModelManager.Companion.getInstance().getNotificationManager();
    }

    /** The notification the alarm set for time posts when it fires. */
    private static Notification fire(AlarmManager alarms, long time) {
        Context app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager.ScheduledAlarm alarm = null;
        for (ShadowAlarmManager.ScheduledAlarm scheduled : shadowOf(alarms).getScheduledAlarms()) {
            if (scheduled.getTriggerAtMs() == time) {
                alarm = scheduled;
            }
        }
        assertNotNull(alarm);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        new ExpiryTimeNotificationReceiver().onReceive(app, shadowOf(alarm.operation).getSavedIntent());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(notifications).getNotification(110);
    }

    private static Intent opens(Notification notification) {
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void expiryAlarmsOfTwoCarsPostTheirParkingNotifications() {
        INotification notifier = notifier();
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
        Notification posted = fire(alarms, expiry);
        assertEquals("Parking expired", shadowOf(posted).getContentTitle().toString());
        assertEquals("Your parking time is over", shadowOf(posted).getContentText().toString());
        assertEquals(ParkingDetailsActivity.class.getName(), opens(posted).getComponent().getClassName());
        assertEquals("car-services-1", opens(posted).getStringExtra("parking_details_activity_ble_object"));

        // the second car's expiry shows the second car
        notifier.showExpiredNotification("Van: parking expired", "Your parking time is over", "car-services-2", expiry + 60_000L);
        posted = fire(alarms, expiry + 60_000L);
        assertEquals("Van: parking expired", shadowOf(posted).getContentTitle().toString());
        assertEquals("car-services-2", opens(posted).getStringExtra("parking_details_activity_ble_object"));
    }

    @Test
    public void separationNotificationsOfTwoTagsOpenEachItsTag() {
        // Keys and Wallet are connected; no screen of the app is open
        FakeTag keys = MainTests.keysInRange("sep-two-tags");
        FakeTag wallet = MainTests.newTag();
        String walletId = MainTests.addTag(wallet, "Wallet", true);
        BLEManager.getInstance().syncOwnerDevices();
        wallet.advertise(-50);
        Tags.waitFor(() -> BLEManager.getInstance().getDevice(walletId).isConnected());
        // both go out of range: the app tries each again, and 30 s (its confirm time) after that
        // fails, the tag's separation alert goes to the tray
        keys.leave();
        wallet.leave();
        ShadowNotificationManager tray = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE));
        for (FakeTag tag : new FakeTag[]{keys, wallet}) {
            String id = "be_ble-" + tag.address;
            // about a minute of the app's time passes in 50 ms steps: slower than other waits
            TestApp.waitFor(() -> tray.getNotification(id, 11) != null, 60000);
            Intent open = opens(tray.getNotification(id, 11));
            assertEquals(ThingDetailActivity.class.getName(), open.getComponent().getClassName());
            assertEquals(id, open.getStringExtra("objectId"));
        }
    }

    @Test
    public void miscNotificationServiceRunsInTheForeground() {
        MiscNotificationService service = Robolectric.buildService(MiscNotificationService.class).create().get();
        assertEquals(110, shadowOf(service).getLastForegroundNotificationId());
        assertEquals("miscellaneous", shadowOf(service).getLastForegroundNotification().getChannelId());
    }
}
