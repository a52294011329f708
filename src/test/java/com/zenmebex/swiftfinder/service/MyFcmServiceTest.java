package com.zenmebex.swiftfinder.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.firebase.messaging.RemoteMessage;
import com.zenmebex.ble.FakeTag;
import com.zenmebex.ble.Tags;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.SFApplication;
import com.zenmebex.swiftfinder.component.SplashActivity;
import com.zenmebex.swiftfinder.component.StartTests;
import com.zenmebex.swiftfinder.component.main.MainActivity;
import com.zenmebex.swiftfinder.component.main.MainSwiftFinderActivity;
import com.zenmebex.swiftfinder.component.main.MainTests;
import com.zenmebex.swiftfinder.flutter.activity.tracki.AddContactInfoActivity;
import com.zenmebex.swiftfinder.testsupport.TestApp;
import com.zenmebex.swiftfinder.testsupport.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.List;

/** Pushes reach MyFcmService as Firebase delivers them, with the app in the background. */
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

    /** A message as the server sends it in a push's account_info. */
    private static String message(String id) {
        return "{\"message_id\":\"" + id + "\",\"message_type\":16,\"message_content\":\"{}\"}";
    }

    private static String text(Notification notification) {
        return shadowOf(notification).getContentText().toString();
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

        // no screen has been created (the system started the app for its pushes): Alexa rings the
        // phone until the stop push
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        service.onMessageReceived(push(null, null, "notification_code", "4", "obj_name", "phone", "action", "ring"));
        assertEquals("Alexa is ringing your phone", text(shadowOf(notifications).getNotification(321)));
        assertTrue(SFApplication.phoneRinging.isRinging());
        service.onMessageReceived(push(null, null, "notification_code", "4", "obj_name", "phone", "action", "stop"));
        assertFalse(SFApplication.phoneRinging.isRinging());

        // a place message, a guardian's greeting and a message from someone cared for
        service.onMessageReceived(push(null, null, "notification_code", "8",
                "message_info", "Anna arrived at Home", "account_info", message("m-8")));
        assertEquals("Anna arrived at Home", text(shadowOf(notifications).getNotification("m-8", 333)));
        service.onMessageReceived(push(null, null, "notification_code", "16",
                "message_info", "Anna says hi", "account_info", message("m-16")));
        assertEquals("Anna says hi", text(shadowOf(notifications).getNotification("m-16", 134)));
        service.onMessageReceived(push(null, null, "notification_code", "24",
                "message_info", "Ben checked in", "account_info", message("m-24")));
        assertEquals("Ben checked in", text(shadowOf(notifications).getNotification("m-24", 134)));

        // a finder scanned a tag's contact QR code: the notification opens the contact-info screen
        service.onMessageReceived(push(null, null, "notification_code", "130"));
        Notification contact = shadowOf(notifications).getNotification(321);
        assertEquals(app.getString(R.string.add_contact_info_message), text(contact));
        Intent[] screens = shadowOf(contact.contentIntent).getSavedIntents();
        assertEquals(AddContactInfoActivity.class.getName(), screens[screens.length - 1].getComponent().getClassName());
    }

    @Test
    public void anEarlierNotificationOfTheSameScreenStillOpensIt() throws Exception {
        SFApplication app = (SFApplication) RuntimeEnvironment.getApplication();
        MyFcmService service = Robolectric.buildService(MyFcmService.class).create().get();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // an object was shared with this account, then a place message came: both open the main screen
        service.onMessageReceived(push("New shared tag", "Anna shared Keys with you",
                "notification_code", "1", "sfobject_id", "obj-services-shared"));
        service.onMessageReceived(push(null, null, "notification_code", "8",
                "message_info", "Anna arrived at Home", "account_info", message("m-8")));

        // the user taps the first one
        shadowOf(notifications).getNotification(121).contentIntent.send();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.getIntent(app).getComponent(), open.getComponent());
        assertEquals("true", open.getStringExtra("fromNotification"));
    }

    @Test
    public void withNoScreenTheTagsButtonRingsThePhoneUntilPressedAgainOrTheStopPush() {
        SFApplication app = (SFApplication) RuntimeEnvironment.getApplication();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        MyFcmService service = Robolectric.buildService(MyFcmService.class).create().get();
        // the system started the app (for its services after a reboot, say): no screen was ever
        // created; the user's tag is in range and connected
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        FakeTag tag = MainTests.keysInRange("services-ring");
        Tags.pass(300);

        // the tag's button rings the phone; the notification opens the app's launcher screen
        tag.press(2);
        Tags.waitFor(() -> SFApplication.phoneRinging.isRinging());
        Intent open = shadowOf(shadowOf(notifications).getNotification(10).contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), open.getComponent().getClassName());
        // a second press ends the ring
        Tags.pass(200);
        tag.press(2);
        Tags.pass(200);
        assertFalse(SFApplication.phoneRinging.isRinging());

        // rung again, the stop push ends it
        tag.press(2);
        Tags.waitFor(() -> SFApplication.phoneRinging.isRinging());
        service.onMessageReceived(push(null, null, "notification_code", "4", "obj_name", "phone", "action", "stop"));
        assertFalse(SFApplication.phoneRinging.isRinging());
    }

    @Test
    public void contactInfoPushOverAScreenOpensTheContactInfoOfTheWarnedObject() {
        SFApplication app = (SFApplication) RuntimeEnvironment.getApplication();
        TestApp.signIn("fcm-front");
        MainSwiftFinderActivity screen = StartTests.openTheApp().get(); // the app in front
        // a charger's voltage warning, then a finder scans a tag's contact QR code
        SFApplication.notificationManager.showVoltageWarningDialog(8, "Battery", "Voltage is low", "obj-services-charger");
        MyFcmService service = Robolectric.buildService(MyFcmService.class).create().get();
        service.onMessageReceived(push(null, null, "notification_code", "130"));
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.add_contact_info_message), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        TestApp.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(AddContactInfoActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("obj-services-charger", open.getStringExtra("objectId"));
    }

    @Test
    public void keepAlivePushEnqueuesTheWakeupWork() throws Exception {
        SFApplication app = (SFApplication) RuntimeEnvironment.getApplication();
        MyFcmService service = Robolectric.buildService(MyFcmService.class).create().get();

        service.onMessageReceived(push(null, null, "notification_code", "5"));
        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("wakeup").get();
        assertEquals(1, work.size());
        assertTrue(work.get(0).getTags().contains("wakeup"));
    }
}
