package com.zenmebex.swiftfinder.component.partner.tutorials;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.zenmebex.ble.BLEManager;
import com.zenmebex.ble.FakeTag;
import com.zenmebex.ble.Tags;
import com.zenmebex.ble.device.BleDevice;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.deviceadd.AddDevices;
import com.zenmebex.swiftfinder.testsupport.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import gmshost.PlayServices;

/**
 * The walkthrough after a new tag's photo: "great", ring the tag, stop it, ring the phone,
 * then the contact-info step. The user misses the stop once: the countdown brings the ring step
 * back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServices.class)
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
        // the tag as the add screen leaves it: made from the scan and connected
        BleDevice device = BLEManager.getInstance().createDevice(Tags.scanFor(tag, "be"));
        device.connect();
        Tags.waitFor(device::isConnected);

        // the photo step's "next"
        Activity photo = AddDevices.host();
        EditTagGreatActivity.open(photo, device.getModelName());
        ActivityController<EditTagGreatActivity> great = AddDevices.started(photo, EditTagGreatActivity.class);
        great.get().findViewById(R.id.btn_continue).performClick();

        ActivityController<RingTagActivity> ring = AddDevices.started(great.get(), RingTagActivity.class);
        ring.get().findViewById(R.id.btn_ring_tag).performClick();
        Tags.waitFor(() -> tag.written(FakeTag.IMMEDIATE_ALERT, FakeTag.ALERT_LEVEL).size() == 1);
        ActivityController<StopRingTagActivity> stop = AddDevices.started(ring.get(), StopRingTagActivity.class);

        // the user does not press stop: after ten seconds the ring step comes back
        Tags.pass(10500);
        ActivityController<RingTagActivity> again = AddDevices.started(stop.get(), RingTagActivity.class);
        again.get().findViewById(R.id.btn_ring_tag).performClick();
        Tags.waitFor(() -> tag.written(FakeTag.IMMEDIATE_ALERT, FakeTag.ALERT_LEVEL).size() == 2);
        ActivityController<StopRingTagActivity> stop2 = AddDevices.started(again.get(), StopRingTagActivity.class);
        stop2.get().findViewById(R.id.btn_stop).performClick();
        Tags.waitFor(() -> tag.written(FakeTag.IMMEDIATE_ALERT, FakeTag.ALERT_LEVEL).size() == 3);
        List<byte[]> alerts = tag.written(FakeTag.IMMEDIATE_ALERT, FakeTag.ALERT_LEVEL);
        assertArrayEquals(new byte[]{2}, alerts.get(0));
        assertArrayEquals(new byte[]{2}, alerts.get(1));
        assertArrayEquals(new byte[]{0}, alerts.get(2));

        ActivityController<RingPhoneActivity> phone = AddDevices.started(stop2.get(), RingPhoneActivity.class);
        phone.get().findViewById(R.id.btn_continue).performClick();
        ActivityController<AddContactInfoTutorialsActivity> contact =
                AddDevices.started(phone.get(), AddContactInfoTutorialsActivity.class);
        assertEquals(device.getModelName(), contact.get().getIntent().getStringExtra("objectId"));
    }
}
