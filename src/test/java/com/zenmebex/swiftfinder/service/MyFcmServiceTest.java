package com.zenmebex.swiftfinder.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.firebase.messaging.RemoteMessage;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.SFApplication;
import com.zenmebex.swiftfinder.component.main.MainActivity;
import com.zenmebex.swiftfinder.testsupport.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** B3: pushes reach MyFcmService as Firebase delivers them, with the app in the background. */
@RunWith(RobolectricTestRunner.class)
public class MyFcmServiceTest {

    @BeforeClass
    public static void startServer() {
        TestServer.start(); // before the app is created
    }

    private static RemoteMessage push(String title, String body, String... data) {
        Bundle bundle = new Bundle();
        if (body != null) {
            bundle.putString("gcm.n.e", "1");
            bundle.putString("gcm.n.title", title);
            bundle.putString("gcm.n.body", body);
        }
        for (int i = 0; i < data.length; i += 2) {
            bundle.putString(data[i], data[i + 1]);
        }
        return new RemoteMessage(bundle);
    }

    @Test
    public void pushCodesPostTheirNotificationsAndUnknownCodesNothing() {
        SFApplication app = (SFApplication) RuntimeEnvironment.getApplication();
        MyFcmService service = Robolectric.buildService(MyFcmService.class).create().get();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        // a code this app does not know is ignored
        service.onMessageReceived(push("Hello", "Something new", "notification_code", "999"));
        assertEquals(0, shadowOf(notifications).size());

        // an object was found: a data-only push has no body, so the app's own words are shown
        service.onMessageReceived(push(null, null, "notification_code", "0", "objectId", "obj-services-found"));
        Notification found = shadowOf(notifications).getNotification(111);
        assertNotNull(found);
        assertEquals(app.getString(R.string.notification_title), shadowOf(found).getContentTitle().toString());
        assertEquals(app.getString(R.string.object_found_notification_message, ""), shadowOf(found).getContentText().toString());
        assertEquals("obj-services-found", shadowOf(found.contentIntent).getSavedIntent().getStringExtra("objectId"));

        // an object was shared with this account
        service.onMessageReceived(push("New shared tag", "Anna shared Keys with you",
                "notification_code", "1", "sfobject_id", "obj-services-shared"));
        Notification shared = shadowOf(notifications).getNotification(121);
        assertEquals("New shared tag", shadowOf(shared).getContentTitle().toString());
        assertEquals("Anna shared Keys with you", shadowOf(shared).getContentText().toString());
        Intent open = shadowOf(shared.contentIntent).getSavedIntent();
        assertEquals(MainActivity.getIntent(app).getComponent(), open.getComponent());
    }

    @Test
    public void keepAlivePushEnqueuesTheWakeupWork() throws Exception {
        SFApplication app = (SFApplication) RuntimeEnvironment.getApplication();
        Waits.startWorkManager(app);
        MyFcmService service = Robolectric.buildService(MyFcmService.class).create().get();

        service.onMessageReceived(push(null, null, "notification_code", "5"));
        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("wakeup").get();
        assertEquals(1, work.size());
        assertTrue(work.get(0).getTags().contains("wakeup"));
    }
}
