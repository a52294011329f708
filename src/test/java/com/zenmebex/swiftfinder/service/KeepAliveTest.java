package com.zenmebex.swiftfinder.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Looper;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.zenmebex.base_core.utils.PreferenceHelper;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.SFApplication;
import com.zenmebex.swiftfinder.component.SplashActivity;
import com.zenmebex.swiftfinder.receiver.AlarmReceiver;
import com.zenmebex.swiftfinder.receiver.NoticeReceiver;
import com.zenmebex.swiftfinder.receiver.WakeReceiver;
import com.zenmebex.swiftfinder.testsupport.TestServer;
import com.zenmebex.swiftfinder.util.Analytics;
import com.zenmebex.swiftfinder.workManager.MainWorker;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.List;

/**
 * The keep-alive services and receivers as the app and the system start them (API 35 here,
 * where the alarm tick hands off to WorkManager).
 */
@RunWith(RobolectricTestRunner.class)
public class KeepAliveTest {

    @BeforeClass
    public static void startServer() {
        TestServer.start(); // before the app is created
    }

    /** The next service the app asked to start with this class, or null. */
    private static Intent startedService(Context app, Class<?> service) {
        Intent intent;
        while ((intent = shadowOf((android.app.Application) app).getNextStartedService()) != null) {
            if (intent.getComponent() != null && service.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    @Test
    public void appStartRunsTheForegroundServiceWithItsNotification() {
        SFApplication app = (SFApplication) RuntimeEnvironment.getApplication();
        Intent start = startedService(app, ForegroundService.class);
        assertNotNull("SFApplication starts the foreground service", start);

        ForegroundService service = Robolectric.buildService(ForegroundService.class, start).create().get();
        assertEquals(ForegroundService.FOREGROUND_NOTIFICATION_ID, shadowOf(service).getLastForegroundNotificationId());
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals(app.getString(R.string.app_name), shadowOf(notification).getContentTitle().toString());
        assertEquals(app.getString(R.string.running_status), shadowOf(notification).getContentText().toString());
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), open.getComponent().getClassName());

        // it is bound to GuardService, and restarts it when the guard goes away
        List<ServiceConnection> bound = shadowOf(app).getBoundServiceConnections();
        assertTrue(bound.size() > 0);
        bound.get(bound.size() - 1).onServiceDisconnected(new ComponentName(app, GuardService.class));
        assertNotNull(startedService(app, GuardService.class));
    }

    @Test
    public void alarmTickEnqueuesTheWakeupWorkWhichDoesTheTick() throws Exception {
        SFApplication app = (SFApplication) RuntimeEnvironment.getApplication();
        PreferenceHelper prefs = PreferenceHelper.getInstance(app);
        int ticks = prefs.getInt(Analytics.BACKGROUND_TIME_COUNT_KEY, 0);

        new AlarmReceiver().onReceive(app, new Intent(app, AlarmReceiver.class));
        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("wakeup").get();
        assertEquals(1, work.size());
        assertTrue(work.get(0).getTags().contains("wakeup"));
        assertTrue(work.get(0).getTags().contains(MainWorker.class.getName()));

        // when the system's scheduler starts the due work, the worker counts a background tick,
        // as ForegroundService's alarm tick does
        WorkManagerImpl.getInstance(app).startWork(work.get(0).getId().toString());
        Waits.until(() -> prefs.getInt(Analytics.BACKGROUND_TIME_COUNT_KEY, 0) > ticks);

        // a second tick keeps the running schedule
        new AlarmReceiver().onReceive(app, new Intent(app, AlarmReceiver.class));
        List<WorkInfo> again = WorkManager.getInstance(app).getWorkInfosForUniqueWork("wakeup").get();
        assertEquals(1, again.size());
        assertEquals(work.get(0).getId(), again.get(0).getId());
    }

    @Test
    public void bootStartsTheRunningServiceThatKeepsItsWakeAlarmAndNoticeReceiver() {
        SFApplication app = (SFApplication) RuntimeEnvironment.getApplication();
        startedService(app, SFRunningService.class); // drains what app start asked for
        WakeReceiver wake = new WakeReceiver();

        // an action the receiver does not handle starts nothing
        wake.onReceive(app, new Intent(Intent.ACTION_TIME_CHANGED));
        assertNull(startedService(app, SFRunningService.class));

        wake.onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        Intent start = startedService(app, SFRunningService.class);
        assertNotNull(start);
        ServiceController<SFRunningService> running = Robolectric.buildService(SFRunningService.class, start)
                .create().startCommand(0, 1);
        assertNotNull(startedService(app, SFRunningService.SFInnerService.class));

        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        Intent fired = null;
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            Intent intent = alarm.operation == null ? null : shadowOf(alarm.operation).getSavedIntent();
            if (intent != null && WakeReceiver.ACTION_WAKE.equals(intent.getAction())) {
                assertEquals(SFRunningService.WAKE_INTERVAL_MS, alarm.getIntervalMs());
                fired = intent;
            }
        }
        assertNotNull("a repeating wake alarm is set", fired);
        // the wake alarm brings the service back through the receiver
        wake.onReceive(app, fired);
        assertNotNull(startedService(app, SFRunningService.class));

        // while it runs, the notice receiver dismisses a notification on request
        SFApplication.notificationManager.showNaMessage("Shared tag", "A tag was shared with you");
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(notifications).getNotification(922));
        app.sendBroadcast(new Intent(NoticeReceiver.ACTION_DISMISS_NOTIFICATION).setPackage(app.getPackageName())
                .putExtra("notification_id", 922));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(notifications).getNotification(922));

        running.destroy();
    }
}
