package com.zenmebex.swiftfinder.component.devicedetail;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.widget.TextView;

import com.zenmebex.ble.BLEManager;
import com.zenmebex.ble.FakeTag;
import com.zenmebex.ble.Tags;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.deviceadd.AddDevices;
import com.zenmebex.swiftfinder.SFApplication;
import com.zenmebex.swiftfinder.component.main.MainSwiftFinderActivity;
import com.zenmebex.swiftfinder.component.main.MainTests;
import com.zenmebex.swiftfinder.testsupport.TestApp;
import com.zenmebex.swiftfinder.testsupport.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import gmshost.PlayServices;

/**
 * The tag's detail rings the tag and stops it; the tag's button rings the phone, whose
 * ringing sheet stops it, and a second press of the button stops it too.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = TestApp.PHONE, shadows = PlayServices.class)
public class RingTest {

    @BeforeClass
    public static void startServer() {
        // before Robolectric creates the Application, which reads the server setting
        TestServer.start();
    }

    @Test
    public void detailRingsTheTagAndTheTagsButtonRingsThePhoneUntilStopped() {
        Application app = RuntimeEnvironment.getApplication();
        // the phone plays any of the app's sounds
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        MainTests.signIn("main-m4");
        FakeTag tag = MainTests.newTag();
        String keys = MainTests.addTag(tag, "Keys", true);
        // the tag's row on the main screen's tags tab opens the detail
        MainSwiftFinderActivity main = MainTests.mainScreen();
        TestApp.tap(MainTests.row(main, "Keys"));
        ThingDetailActivity detail = AddDevices.started(main, ThingDetailActivity.class).get();
        Tags.pass(200);
        TextView find = detail.findViewById(R.id.button_find);

        // out of range the button offers to mark the tag lost, and nothing is rung
        Dialog before = ShadowDialog.getLatestDialog();
        TestApp.tap(find);
        Dialog markLost = ShadowDialog.getLatestDialog();
        assertNotSame(before, markLost);
        assertTrue(markLost.isShowing());
        markLost.dismiss();
        assertTrue(tag.written(FakeTag.IMMEDIATE_ALERT, FakeTag.ALERT_LEVEL).isEmpty());

        // in range (the app's scan connects the tag): ring, then stop
        BLEManager.getInstance().startScan();
        tag.advertise(-50);
        Tags.waitFor(() -> BLEManager.getInstance().getDevice(keys).isConnected());
        Tags.pass(300);
        TestApp.tap(find);
        Tags.waitFor(() -> !tag.written(FakeTag.IMMEDIATE_ALERT, FakeTag.ALERT_LEVEL).isEmpty());
        assertArrayEquals(new byte[]{2}, tag.written(FakeTag.IMMEDIATE_ALERT, FakeTag.ALERT_LEVEL).get(0));
        assertEquals(app.getString(R.string.button_find_u_stop), find.getText().toString());
        Tags.pass(300);
        TestApp.tap(find);
        Tags.waitFor(() -> tag.written(FakeTag.IMMEDIATE_ALERT, FakeTag.ALERT_LEVEL).size() == 2);
        assertArrayEquals(new byte[]{0}, tag.written(FakeTag.IMMEDIATE_ALERT, FakeTag.ALERT_LEVEL).get(1));

        // the tag's button rings the phone; the sheet on the open screen names the tag and stops it
        tag.press(2);
        Tags.waitFor(() -> SFApplication.phoneRinging.isRinging());
        Tags.pass(200);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("Keys", ((TextView) sheet.findViewById(R.id.txt_title)).getText().toString());
        TestApp.tap(sheet.findViewById(R.id.btn_stop));
        assertFalse(SFApplication.phoneRinging.isRinging());
        assertFalse(sheet.isShowing());

        // pressed twice, the button rings the phone, then stops it
        tag.press(2);
        Tags.waitFor(() -> SFApplication.phoneRinging.isRinging());
        Tags.pass(200);
        tag.press(2);
        Tags.pass(200);
        assertFalse(SFApplication.phoneRinging.isRinging());
    }
}
