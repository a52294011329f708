package com.zenmebex.swiftfinder.component;

import static com.zenmebex.swiftfinder.component.settings.SettingsTests.started;
import static com.zenmebex.swiftfinder.component.settings.SettingsTests.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.zenmebex.base_core.utils.PreferenceHelper;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.settings.SettingsTests;
import com.zenmebex.swiftfinder.log.SendLogActivity;
import com.zenmebex.swiftfinder.testsupport.TestApp;
import com.zenmebex.swiftfinder.testsupport.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

/** The developer options, as the settings screen opens them, and sending the log. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = TestApp.PHONE)
public class DebugOptionsTest {

    @BeforeClass
    public static void startServer() {
        // before the test's application starts, so the app's requests go to the stand-in
        TestServer.start();
    }

    @Test
    public void optionsAreKeptAndTheLogGoesToAnEmailApp() {
        SettingsTests.signIn("settings-g10");
        ActivityController<DebugActivity> controller = SettingsTests.openDeveloperOptions();
        Intent open = controller.get().getIntent();
        DebugActivity debug = controller.get();
        PreferenceHelper prefs = PreferenceHelper.getInstance(debug);

        // more history starts on; switched off it stays off when the screen comes back
        SwitchCompat moreHistory = debug.findViewById(R.id.show_more_history);
        assertTrue(moreHistory.isChecked());
        tap(moreHistory);
        assertFalse(prefs.getBoolean("debug_show_more_history", true));

        // drives on: kept, and the system is asked to let the app run in the background
        tap(debug.findViewById(R.id.enable_drive));
        assertTrue(prefs.getBoolean("debug_enable_drive", false));
        Intent battery = started(debug);
        assertEquals("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", battery.getAction());
        assertEquals(Uri.parse("package:" + debug.getPackageName()), battery.getData());
        controller.pause().stop().destroy();

        DebugActivity again = Robolectric.buildActivity(DebugActivity.class, open).setup().get();
        assertFalse(((SwitchCompat) again.findViewById(R.id.show_more_history)).isChecked());
        assertTrue(((SwitchCompat) again.findViewById(R.id.enable_drive)).isChecked());

        // the device-info row is one row high, as the send-log row above it
        View sendLogRow = again.findViewById(R.id.umeng_log);
        assertEquals(sendLogRow.getHeight(), again.findViewById(R.id.umeng).getHeight());

        // sending the log: today's log file goes to an e-mail app chooser, and the screen closes
        tap(sendLogRow);
        Intent sendLog = started(again);
        assertEquals(SendLogActivity.class.getName(), sendLog.getComponent().getClassName());
        SendLogActivity sender = Robolectric.buildActivity(SendLogActivity.class, sendLog).setup().get();
        Intent chooser = started(sender);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        Uri log = mail.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(log.getPath().endsWith(".xlog"));
        assertTrue(sender.isFinishing());
    }
}
