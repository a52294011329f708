package com.zenmebex.swiftfinder.component.settings;

import static com.zenmebex.swiftfinder.component.settings.SettingsTests.signIn;
import static com.zenmebex.swiftfinder.component.settings.SettingsTests.started;
import static com.zenmebex.swiftfinder.component.settings.SettingsTests.tap;
import static com.zenmebex.swiftfinder.component.settings.SettingsTests.tapVersion;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;

import com.zenmebex.base_model.util.SpUtils;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.DebugActivity;
import com.zenmebex.swiftfinder.component.EditProfileActivity;
import com.zenmebex.swiftfinder.component.SettingsActivity;
import com.zenmebex.swiftfinder.component.alexa.BindAlexaActivity;
import com.zenmebex.swiftfinder.component.drive.DriveUnitsSettingsActivity;
import com.zenmebex.swiftfinder.component.helpcenter.GeneralWebViewActivity;
import com.zenmebex.swiftfinder.component.language.LanguageSettingActivity;
import com.zenmebex.swiftfinder.component.partner.tutorials.BrandChooseActivity;
import com.zenmebex.swiftfinder.component.partner.tutorials.NotificationSettingsActivity;
import com.zenmebex.swiftfinder.component.phoneringtone.PhoneRingtoneActivity;
import com.zenmebex.swiftfinder.component.slientmode.SilentModeSettingActivity;
import com.zenmebex.swiftfinder.testsupport.TestApp;
import com.zenmebex.swiftfinder.testsupport.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.time.Duration;

/** The settings screen, as the main screen opens it, and where each entry leads when tapped. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = TestApp.PHONE)
public class SettingsHubTest {

    @BeforeClass
    public static void startServer() {
        // before the test's application starts, so the app's requests go to the stand-in
        TestServer.start();
    }

    @Test
    public void eachEntryOpensItsScreenAndElevenQuickTapsOpenTheDeveloperOptions() throws Exception {
        signIn("settings-g1");
        SettingsActivity settings = SettingsTests.openSettings();
        assertEquals("v3.9.97", ((android.widget.TextView) settings.findViewById(R.id.tv_version)).getText().toString());

        Object[][] entries = {
                {R.id.ivAvatar, EditProfileActivity.class},
                {R.id.items_language, LanguageSettingActivity.class},
                {R.id.item_parking_settings, ParkingSettingsActivity.class},
                {R.id.ll_battery, BrandChooseActivity.class},
                {R.id.ll_notification_setting, NotificationSettingsActivity.class},
                {R.id.ll_custom_ringtone, PhoneRingtoneActivity.class},
                {R.id.item_silent_mode, SilentModeSettingActivity.class},
                {R.id.ll_alexa_setting, BindAlexaActivity.class},
                {R.id.item_instruction, GeneralWebViewActivity.class},
                {R.id.item_units, DriveUnitsSettingsActivity.class},
        };
        for (Object[] entry : entries) {
            tap(settings.findViewById((Integer) entry[0]));
            assertEquals(((Class<?>) entry[1]).getName(), started(settings).getComponent().getClassName());
        }

        // "Share on Twitter" hands the Twitter app the configured picture, which it reads as an image
        ResolveInfo twitter = new ResolveInfo();
        twitter.activityInfo = new ActivityInfo();
        twitter.activityInfo.packageName = "com.twitter.android";
        twitter.activityInfo.name = "com.twitter.composer.ComposerActivity";
        shadowOf(settings.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("*/*"), twitter);
        tap(settings.findViewById(R.id.item_share_on_twitter));
        Intent tweet = started(settings);
        assertEquals(twitter.activityInfo.name, tweet.getComponent().getClassName());
        try (InputStream picture = settings.getContentResolver().openInputStream(tweet.getParcelableExtra(Intent.EXTRA_STREAM))) {
            Bitmap image = BitmapFactory.decodeStream(picture);
            assertTrue(image.getWidth() > 0 && image.getHeight() > 0);
        }

        // the alert sound's switch, by its caption's row
        tap(settings.findViewById(R.id.sound_switch));
        assertTrue(SpUtils.getBooleanValue("separation_sound_setting", false));

        // a pause of a second or more among the taps on the version starts the count again
        for (int i = 0; i < 6; i++) {
            tapVersion(settings);
        }
        SystemClock.sleep(Duration.ofSeconds(2).toMillis());
        for (int i = 0; i < 10; i++) {
            tapVersion(settings);
        }
        assertNull(started(settings));
        tapVersion(settings);
        assertEquals(DebugActivity.class.getName(), started(settings).getComponent().getClassName());
    }
}
