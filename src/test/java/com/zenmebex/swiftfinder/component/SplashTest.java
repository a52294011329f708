package com.zenmebex.swiftfinder.component;

import static com.zenmebex.swiftfinder.component.StartTests.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.zenmebex.base_core.utils.PreferenceHelper;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.response.LoginResponse;
import com.zenmebex.base_model.util.ReqParamUtil;
import com.zenmebex.swiftfinder.SFApplication;
import com.zenmebex.swiftfinder.component.main.MainSwiftFinderActivity;
import com.zenmebex.swiftfinder.testsupport.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * S1: the app started as a phone starts it (SFApplication with its main-process block, then the
 * manifest's launcher activity); a second later the splash sends a user who has not signed in to
 * the sign-in screen and a signed-in user to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void theSplashSendsTheUserToSignInOrToTheMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof SFApplication);
        assertEquals(app, DataModel.getInstance().getContext());
        assertTrue(PreferenceHelper.getInstance(app).getString("sf_swift_client_id", "").startsWith("android-"));

        // a token left as "anonymous" is not a sign-in
        DataModel.getInstance().getUserHelper().getUserInfo().setUserAuthToken("anonymous");
        Activity splash = launch(app);
        assertNotNull(started(WxLoginActivity.class));
        assertTrue(splash.isFinishing());

        // signed in (the sign-in screen's token, account/login, doNext)
        DataModel.getInstance().getUserHelper().getUserInfo().setUserAuthToken("s1-splash-user");
        LoginResponse response = HttpHelper.getApiService().login(ReqParamUtil.getLoginParam()).toBlocking().first();
        assertTrue(response.success());
        response.doNext();
        launch(app);
        assertNotNull(started(MainSwiftFinderActivity.class));
    }

    /** The home screen starts the launcher activity, which shows for a second. */
    private static Activity launch(Application app) throws ClassNotFoundException {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull(shadowOf(app).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return splash.get();
    }
}
