package com.zenmebex.swiftfinder.component;

import static com.zenmebex.swiftfinder.component.StartTests.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.util.UpdateAndSyncApiUtil;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.testsupport.TestApp;
import com.zenmebex.swiftfinder.testsupport.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import gmshost.PlayServices;

/**
 * Signing out from the settings (account/logout, then the signed-out sync) and being signed
 * out because the same account signed in on another phone (the server answers -6, the app's
 * single-sign-on broadcast takes the resumed screen back to the sign-in screen).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServices.class)
public class SignOutTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void signsOutFromTheSettings() {
        TestApp.signIn("s3-settings-user");
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
        settings.get().findViewById(R.id.ll_logout).performClick();

        Intent login = waitForStarted(WxLoginActivity.class);
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                login.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        assertEquals("", DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken());
    }

    @Test
    public void isSignedOutWhenTheAccountSignsInOnAnotherPhone() throws Exception {
        TestApp.signIn("s3-two-phones-user");
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();

        // the same user signs in on another phone; the next request of this one is answered -6
        anotherPhoneSignsIn(DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken());
        UpdateAndSyncApiUtil.getInstance().syncObject();

        Intent login = waitForStarted(WxLoginActivity.class);
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                login.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        assertEquals("", DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken());
        settings.pause().stop().destroy();
    }

    /** Another phone's account/login with the same token, straight to the server stand-in. */
    private static void anotherPhoneSignsIn(String token) throws Exception {
        String body = "{\"Action\":\"account/login\",\"AuthToken\":\"" + token
                + "\",\"ClientID\":\"android-other-phone\",\"ReqParam\":{}}";
        HttpURLConnection c = (HttpURLConnection) new URL(TestServer.start() + "/").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("\"status_code\":0"));
        }
    }
}
