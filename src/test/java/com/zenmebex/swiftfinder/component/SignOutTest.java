package com.zenmebex.swiftfinder.component;

import static com.zenmebex.swiftfinder.component.StartTests.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.database.DataBaseManager;
import com.zenmebex.base_model.util.UpdateAndSyncApiUtil;
import com.zenmebex.ble.FakeTag;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.main.MainSwiftFinderActivity;
import com.zenmebex.swiftfinder.component.main.MainTests;
import com.zenmebex.swiftfinder.component.settings.SettingsTests;
import com.zenmebex.swiftfinder.testsupport.TestApp;
import com.zenmebex.swiftfinder.testsupport.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;


import gmshost.PlayServices;

/**
 * Signing out from the settings (account/logout, then the signed-out sync, whose answer takes the
 * account's things off the phone; another account then
 * signs in, in the same process, and its main screen opens) and being signed out because the same
 * account signed in on another phone (the server answers -6, the app's single-sign-on broadcast
 * takes the resumed screen back to the sign-in screen). A sign-out refused after the settings
 * screen is gone still says so.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = TestApp.PHONE, shadows = PlayServices.class)
public class SignOutTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void signsOutFromTheSettingsAndAnotherAccountSignsIn() {
        FakeTag tag = MainTests.keysInRange("s3-settings-user");
        String keys = "be_ble-" + tag.address;
        SettingsActivity settings = SettingsTests.openSettings();
        TestApp.tap(TestApp.onScreen(settings.findViewById(R.id.ll_logout)));

        Intent login = waitForStarted(WxLoginActivity.class);
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                login.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        assertEquals("", DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken());
        // the signed-out sync's answer takes the old account's things off the phone, and its tag
        // is let go
        assertNull(DataModel.getInstance().getSfObjectHelper().getSFObjectById(keys));
        assertNull(DataBaseManager.getInstance().getSFObjectProfileDao().load(keys));
        assertFalse(tag.isConnected());

        // another account signs in in the same process, and its main screen opens
        TestApp.signIn("s3-next-user");
        assertFalse(StartTests.openTheApp().get().isFinishing());
    }

    @Test
    public void isSignedOutWhenTheAccountSignsInOnAnotherPhone() throws Exception {
        TestApp.signIn("s3-two-phones-user");
        ActivityController<MainSwiftFinderActivity> main = StartTests.openTheApp();

        // the same user signs in on another phone; the next request of this one is answered -6
        String token = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        assertEquals(0, TestServer.post(token, "android-other-phone", "account/login", "{}").get("status_code").getAsInt());
        UpdateAndSyncApiUtil.getInstance().syncObject();

        Intent login = waitForStarted(WxLoginActivity.class);
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                login.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        assertEquals("", DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken());
        main.pause().stop().destroy();
    }

    @Test
    public void aSignOutRefusedAfterTheSettingsAreGoneSaysSo() throws Exception {
        TestApp.signIn("s3-gone-user");
        ActivityController<MainSwiftFinderActivity> main = StartTests.openTheApp();
        TestApp.tap(main.get().findViewById(R.id.iv_settings));
        ActivityController<SettingsActivity> settings = StartTests.startWhenStarted(SettingsActivity.class);
        // the account signs in on another phone, so the server refuses this phone's sign-out (-6)
        String token = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        TestServer.post(token, "android-other-phone", "account/login", "{}");
        // the sign-out is still pending when the settings screen is gone
        TestApp.answerAfter(() -> {
            TestApp.tap(TestApp.onScreen(settings.get().findViewById(R.id.ll_logout)));
            settings.pause().stop().destroy();
        });
        assertEquals(main.get().getString(R.string.logout_failed), ShadowToast.getTextOfLatestToast());
        main.pause().stop().destroy();
    }
}
