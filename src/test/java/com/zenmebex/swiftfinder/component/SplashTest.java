package com.zenmebex.swiftfinder.component;

import static com.zenmebex.swiftfinder.component.StartTests.started;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.zenmebex.swiftfinder.component.main.MainSwiftFinderActivity;
import com.zenmebex.swiftfinder.testsupport.TestApp;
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
 * The app started as a phone starts it, for a user who has signed in: a second after the
 * manifest's launcher activity shows, the splash sends the user to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void theSplashSendsASignedInUserToTheMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestApp.signIn("s1-splash-user");

        // the home screen starts the launcher activity, which shows for a second
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull(shadowOf(app).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        assertNotNull(started(MainSwiftFinderActivity.class));
        assertTrue(splash.get().isFinishing());
    }
}
