package com.zenmebex.swiftfinder.component.partner.tutorials;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.zenmebex.ble.BLEManager;
import com.zenmebex.ble.FakeTag;
import com.zenmebex.ble.Tags;
import com.zenmebex.ble.device.BleDevice;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.deviceadd.AddDevices;
import com.zenmebex.swiftfinder.component.partner.tutorials.editPhoto.EditPhotoActivity;
import com.zenmebex.swiftfinder.component.slientmode.SilentModeSettingActivity;
import com.zenmebex.swiftfinder.testsupport.TestApp;
import com.zenmebex.swiftfinder.testsupport.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import gmshost.PlayServices;
import phonehost.GifDecoder;

/**
 * The walkthrough after a new tag's photo: "great", ring the tag, stop it, ring the phone,
 * then the contact-info step. The user misses the stop once: the countdown brings the ring step
 * back. Then the separation-alert walkthrough: the alert declined ("not now"), its result, and
 * the silent mode step, whose button leads to the silent mode settings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlayServices.class, GifDecoder.class}, qualifiers = TestApp.PHONE)
public class RingWalkthroughTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void ringStopMissedRingAgainStopThenRingPhoneAndContactInfo() {
        AddDevices.signIn("d4-ring");
        AddDevices.phoneReady();
        FakeTag tag = AddDevices.newTag();
        // the tag added by the add screen and the name screen, whose save opens the photo step;
        // the add screen let the tag go as it closed, and the app connects to the saved tag again
        ActivityController<EditPhotoActivity> photo = NameAndPhotoTagTest.saved(NameAndPhotoTagTest.nameScreen(tag).get());
        String id = photo.get().getIntent().getStringExtra(EditPhotoActivity.EXTRA_EDIT_TAG_UPDATE_DEVICE_DEVICE_ID);
        Tags.waitFor(tag::isConnected);
        // its "save" goes on
        TestApp.tap(photo.get().findViewById(R.id.bt_save));
        ActivityController<EditTagGreatActivity> great = AddDevices.drawn(photo.get(), EditTagGreatActivity.class);
        TestApp.tap(great.get().findViewById(R.id.btn_continue));

        ActivityController<RingTagActivity> ring = AddDevices.drawn(great.get(), RingTagActivity.class);
        TestApp.tap(ring.get().findViewById(R.id.btn_ring_tag));
        Tags.waitFor(() -> tag.written(FakeTag.IMMEDIATE_ALERT, FakeTag.ALERT_LEVEL).size() == 1);
        ActivityController<StopRingTagActivity> stop = AddDevices.started(ring.get(), StopRingTagActivity.class);

        // the user does not press stop: after ten seconds the ring step comes back
        Tags.pass(10500);
        ActivityController<RingTagActivity> again = AddDevices.drawn(stop.get(), RingTagActivity.class);
        TestApp.tap(again.get().findViewById(R.id.btn_ring_tag));
        Tags.waitFor(() -> tag.written(FakeTag.IMMEDIATE_ALERT, FakeTag.ALERT_LEVEL).size() == 2);
        ActivityController<StopRingTagActivity> stop2 = AddDevices.drawn(again.get(), StopRingTagActivity.class);
        TestApp.tap(stop2.get().findViewById(R.id.btn_stop));
        Tags.waitFor(() -> tag.written(FakeTag.IMMEDIATE_ALERT, FakeTag.ALERT_LEVEL).size() == 3);
        List<byte[]> alerts = tag.written(FakeTag.IMMEDIATE_ALERT, FakeTag.ALERT_LEVEL);
        assertArrayEquals(new byte[]{2}, alerts.get(0));
        assertArrayEquals(new byte[]{2}, alerts.get(1));
        assertArrayEquals(new byte[]{0}, alerts.get(2));

        ActivityController<RingPhoneActivity> phone = AddDevices.drawn(stop2.get(), RingPhoneActivity.class);
        TestApp.tap(phone.get().findViewById(R.id.btn_continue));
        ActivityController<AddContactInfoTutorialsActivity> contact =
                AddDevices.started(phone.get(), AddContactInfoTutorialsActivity.class);
        assertEquals(id, contact.get().getIntent().getStringExtra("objectId"));
    }

    @Test
    public void separationAlertDeclinedThenSilentModeSetUp() {
        AddDevices.signIn("d7-sep-alert");
        Tags.phoneReady();
        BleDevice device = BLEManager.getInstance().createDevice(Tags.scanFor(AddDevices.newTag(), "be"));
        String id = device.getModelName();

        // as SepAlertTutorialsActivity.open(context, id) opens it (no screen of the app calls that)
        ActivityController<SepAlertTutorialsActivity> sep = Robolectric.buildActivity(SepAlertTutorialsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SepAlertTutorialsActivity.class).putExtra("objectId", id)).setup();
        TestApp.tap(sep.get().findViewById(R.id.tv_not_now));
        ActivityController<SepAlertResultActivity> result = AddDevices.started(sep.get(), SepAlertResultActivity.class);
        TestApp.tap(result.get().findViewById(R.id.btn_done));

        // the silent mode step: its button and "not now"; the button opens the settings from the tutorial
        ActivityController<SilentModeTutorialsActivity> silent = AddDevices.started(result.get(), SilentModeTutorialsActivity.class);
        View notNow = silent.get().findViewById(R.id.tv_not_now);
        assertTrue(notNow.isShown() && notNow.getHeight() > 0);
        TestApp.tap(silent.get().findViewById(R.id.btn_enable));
        Intent settings = shadowOf(silent.get()).getNextStartedActivity();
        assertEquals(SilentModeSettingActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals(id, settings.getStringExtra("deviceId"));
        assertTrue(settings.getBooleanExtra("from_tutorials", false));
    }
}
