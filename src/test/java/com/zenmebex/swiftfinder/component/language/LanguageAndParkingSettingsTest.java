package com.zenmebex.swiftfinder.component.language;

import static com.zenmebex.swiftfinder.component.settings.SettingsTests.openRow;
import static com.zenmebex.swiftfinder.component.settings.SettingsTests.row;
import static com.zenmebex.swiftfinder.component.settings.SettingsTests.signIn;
import static com.zenmebex.swiftfinder.component.settings.SettingsTests.started;
import static com.zenmebex.swiftfinder.component.settings.SettingsTests.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.main.MainActivity;
import com.zenmebex.swiftfinder.component.settings.ParkingSettingsActivity;
import com.zenmebex.swiftfinder.config.UserPreferenceManagerImpl;
import com.zenmebex.swiftfinder.testsupport.TestApp;
import com.zenmebex.swiftfinder.testsupport.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;

/** The app's language, and the parking reminder settings, as the settings screen opens them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = TestApp.PHONE)
public class LanguageAndParkingSettingsTest {

    @BeforeClass
    public static void startServer() {
        // before the test's application starts, so the app's requests go to the stand-in
        TestServer.start();
    }

    @Test
    public void chosenLanguageRestartsTheScreensInIt() {
        signIn("settings-g3-language");
        LanguageSettingActivity screen = openRow(R.id.items_language, LanguageSettingActivity.class).get();
        RecyclerView list = screen.findViewById(R.id.rv_language);
        RecyclerView.ViewHolder french = row(list, 5);
        assertEquals("Français", ((TextView) french.itemView.findViewById(R.id.tv_language)).getText().toString());

        tap(french.itemView.findViewById(R.id.rl_root));
        Intent restart = started(screen);
        assertEquals(MainActivity.getIntent(screen).getComponent(), restart.getComponent());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                restart.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));

        // the next screen that starts is in French, and the list marks French
        LanguageSettingActivity next = openRow(R.id.items_language, LanguageSettingActivity.class).get();
        assertEquals("fr", next.getResources().getConfiguration().getLocales().get(0).getLanguage());
        RecyclerView nextList = next.findViewById(R.id.rv_language);
        assertEquals(android.view.View.VISIBLE,
                row(nextList, 5).itemView.findViewById(R.id.iv_choose).getVisibility());
    }

    @Test
    public void reminderMinutesStayWithinOneToSixty() {
        signIn("settings-g3-minutes");
        ParkingSettingsActivity screen = openRow(R.id.item_parking_settings, ParkingSettingsActivity.class).get();
        UserPreferenceManagerImpl prefs = UserPreferenceManagerImpl.getInstance(screen);
        TextView minutes = screen.findViewById(R.id.text_expire_minutes);
        int start = Integer.parseInt(minutes.getText().toString());

        // one step down from 1 minute goes round to 60, and one step up from 60 back to 1
        for (int i = 1; i < start; i++) {
            tap(screen.findViewById(R.id.button_minus));
        }
        assertEquals("1", minutes.getText().toString());
        tap(screen.findViewById(R.id.button_minus));
        assertEquals("60", minutes.getText().toString());
        assertEquals(60, prefs.getAboutToExpireIntervalInMins());
        tap(screen.findViewById(R.id.button_plus));
        assertEquals(1, prefs.getAboutToExpireIntervalInMins());
    }

    @Test
    public void stopSnoozingEndsTheSnooze() {
        signIn("settings-g3-snooze");
        ParkingSettingsActivity screen = openRow(R.id.item_parking_settings, ParkingSettingsActivity.class).get();
        UserPreferenceManagerImpl prefs = UserPreferenceManagerImpl.getInstance(screen);
        prefs.setSnoozeParkingNotifUntil(new Date(System.currentTimeMillis() + 3_600_000));
        assertTrue(prefs.isParkingNotifSnoozed());

        tap(screen.findViewById(R.id.layout_reset_snooze_time));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        assertFalse(prefs.isParkingNotifSnoozed());
    }
}
