package com.zenmebex.swiftfinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.zenmebex.swiftfinder.component.StartTests;
import com.zenmebex.swiftfinder.component.settings.SettingsTests;
import com.zenmebex.swiftfinder.log.SendLogActivity;
import com.zenmebex.swiftfinder.testsupport.TestApp;
import com.zenmebex.swiftfinder.testsupport.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The log that the app writes from its start, which "send log" mails, is served by the app's
 * file provider under its authority.
 */
@RunWith(RobolectricTestRunner.class)
public class MyProviderTest {

    @BeforeClass
    public static void startServer() {
        TestServer.start(); // before the app is created
    }

    @Test
    public void mailedLogOpensThroughTheFileProvider() throws Exception {
        SFApplication app = (SFApplication) RuntimeEnvironment.getApplication();
        String authority = app.getString(R.string.provider_authority);
        // developer options' "send log" row opens the screen that hands the log to a mail app
        TestApp.signIn("provider-log");
        TestApp.tap(SettingsTests.openDeveloperOptions().get().findViewById(R.id.umeng_log));
        SendLogActivity screen = StartTests.startWhenStarted(SendLogActivity.class).get();

        Intent chooser = shadowOf(screen).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri log = mail.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(authority, log.getAuthority());
        // the mail app reads the attachment through the provider
        try (InputStream in = app.getContentResolver().openInputStream(log)) {
            // the app's own log lines since its start, such as where its configuration came from
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("AppConfigManager: load from asset"));
        }
    }
}
