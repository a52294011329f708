package com.zenmebex.swiftfinder.component.slientmode;

import static com.zenmebex.swiftfinder.component.settings.SettingsTests.openRow;
import static com.zenmebex.swiftfinder.component.settings.SettingsTests.openSettings;
import static com.zenmebex.swiftfinder.component.settings.SettingsTests.pickTime;
import static com.zenmebex.swiftfinder.component.settings.SettingsTests.row;
import static com.zenmebex.swiftfinder.component.settings.SettingsTests.serverSettings;
import static com.zenmebex.swiftfinder.component.settings.SettingsTests.signIn;
import static com.zenmebex.swiftfinder.component.settings.SettingsTests.started;
import static com.zenmebex.swiftfinder.component.settings.SettingsTests.tap;
import static com.zenmebex.swiftfinder.component.settings.SettingsTests.tapRow;
import static com.zenmebex.swiftfinder.component.settings.SettingsTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.bean.SettingsBean;
import com.zenmebex.base_model.config.SilentTimePeriod;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.StartTests;
import com.zenmebex.swiftfinder.component.SettingsActivity;
import com.zenmebex.swiftfinder.testsupport.TestApp;
import com.zenmebex.swiftfinder.testsupport.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;


/** Quiet Wi-Fi zones and quiet periods, from the settings screen to the server (updateSettings). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = TestApp.PHONE)
public class QuietZonesAndTimesTest {

    @BeforeClass
    public static void startServer() {
        // before the test's application starts, so the app's requests go to the stand-in
        TestServer.start();
    }

    @Test
    public void aZoneAndAPeriodAreKeptAndSent() {
        signIn("settings-g5");
        SilentModeSettingActivity quiet = openRow(R.id.item_silent_mode, SilentModeSettingActivity.class).get();

        // a zone: the add row opens the zone screen; without a Wi-Fi name it is not saved
        tap(lastRow(quiet.findViewById(R.id.rv_silence_mode_item)).findViewById(R.id.rl_add_silent_zone));
        Intent addZone = shadowOf(quiet).getNextStartedActivityForResult().intent;
        AddWiFiZoneActivity zone = Robolectric.buildActivity(AddWiFiZoneActivity.class, addZone).setup().get();
        tap(zone.findViewById(R.id.tv_home));
        ((EditText) zone.findViewById(R.id.et_ssid)).setText("");
        tap(zone.findViewById(R.id.bar_right_text));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(zone.isFinishing());
        ShadowDialog.getLatestDialog().dismiss();
        ((EditText) zone.findViewById(R.id.et_ssid)).setText("HomeNet");
        tap(zone.findViewById(R.id.bar_right_text));
        assertTrue(zone.isFinishing());
        assertEquals("HomeNet", DataModel.getInstance().getUserHelper().getWifiZoneList().get(0).getSsid());

        // quiet only on the listed Wi-Fi networks, then on any again
        tap(quiet.findViewById(R.id.rb_specified_wifi));
        assertFalse(DataModel.getInstance().getUserHelper().isMuteInAnyWifi());
        tap(quiet.findViewById(R.id.rb_any_wifi));
        assertTrue(DataModel.getInstance().getUserHelper().isMuteInAnyWifi());

        // a period: the add row opens the period screen; an end before the start is refused
        tap(lastRow(quiet.findViewById(R.id.rv_mute_time)).findViewById(R.id.rl_add_silent_zone));
        SilentTimeSettingActivity period = Robolectric.buildActivity(SilentTimeSettingActivity.class, started(quiet))
                .setup().get();
        tap(period.findViewById(R.id.rl_end_time));
        pickTime(23, 30);
        tap(period.findViewById(R.id.rl_start_time));
        pickTime(22, 0);
        tap(period.findViewById(R.id.rl_end_time));
        pickTime(21, 0);
        assertEquals(period.getString(R.string.endTimeAfterStartTime), ShadowToast.getTextOfLatestToast());
        assertEquals("23:30", ((TextView) period.findViewById(R.id.tv_end_time)).getText().toString());
        tap(period.findViewById(R.id.bar_right_text));
        assertTrue(period.isFinishing());
        assertEquals("22:00", DataModel.getInstance().getUserHelper().getMuteList().get(0).getBegin());

        waitFor(() -> {
            SettingsBean kept = serverSettings();
            return kept.getWifiZone() != null && kept.getWifiZone().size() == 1
                    && kept.getMutePeriods() != null && kept.getMutePeriods().size() == 1;
        });
        SettingsBean kept = serverSettings();
        assertEquals("HomeNet", kept.getWifiZone().get(0).getSsid());
        assertEquals(zone.getString(R.string.place_home), kept.getWifiZone().get(0).getZoneName());
        assertEquals("23:30", kept.getMutePeriods().get(0).getEnd());
    }

    @Test
    public void aPeriodAddedAfterEditingAnotherIsAddedToo() {
        signIn("settings-g5-periods");
        SilentModeSettingActivity quiet = openRow(R.id.item_silent_mode, SilentModeSettingActivity.class).get();
        RecyclerView periods = quiet.findViewById(R.id.rv_mute_time);

        // a period 22:00 to 23:30, then edited to start at 22:15
        tap(lastRow(periods).findViewById(R.id.rl_add_silent_zone));
        SilentTimeSettingActivity period = Robolectric.buildActivity(SilentTimeSettingActivity.class, started(quiet)).setup().get();
        tap(period.findViewById(R.id.rl_end_time));
        pickTime(23, 30);
        tap(period.findViewById(R.id.rl_start_time));
        pickTime(22, 0);
        tap(period.findViewById(R.id.bar_right_text));
        tap(row(periods, 0).itemView.findViewById(R.id.rlRoot));
        period = Robolectric.buildActivity(SilentTimeSettingActivity.class, started(quiet)).setup().get();
        tap(period.findViewById(R.id.rl_start_time));
        pickTime(22, 15);
        tap(period.findViewById(R.id.bar_right_text));

        // a second period, 23:00 to 23:50, is added beside it
        tap(lastRow(periods).findViewById(R.id.rl_add_silent_zone));
        period = Robolectric.buildActivity(SilentTimeSettingActivity.class, started(quiet)).setup().get();
        tap(period.findViewById(R.id.rl_end_time));
        pickTime(23, 50);
        tap(period.findViewById(R.id.rl_start_time));
        pickTime(23, 0);
        tap(period.findViewById(R.id.bar_right_text));
        List<SilentTimePeriod> kept = DataModel.getInstance().getUserHelper().getMuteList();
        assertEquals(2, kept.size());
        assertEquals("22:15", kept.get(0).getBegin());
        assertEquals("23:00", kept.get(1).getBegin());
        assertEquals("23:50", kept.get(1).getEnd());
    }

    @Test
    public void smartMuteSavedAsShownKeepsItsDuration() {
        signIn("settings-g5-smart-mute");
        SettingsActivity settings = openSettings();

        // smart mute for 10 minutes
        tap(settings.findViewById(R.id.item_silent_mode));
        ActivityController<SilentModeSettingActivity> first = StartTests.startWhenStarted(SilentModeSettingActivity.class);
        tap(first.get().findViewById(R.id.rl_mute_for));
        AlertDialog choices = (AlertDialog) ShadowDialog.getLatestDialog();
        tapRow(choices.getListView(), 3);
        tap(choices.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(600000L, DataModel.getInstance().getUserHelper().getSmartMuteDuration());
        first.pause().stop().destroy();

        // opened again, the choice shows 10 minutes; saving it untouched keeps them
        tap(settings.findViewById(R.id.item_silent_mode));
        SilentModeSettingActivity quiet = StartTests.startWhenStarted(SilentModeSettingActivity.class).get();
        tap(quiet.findViewById(R.id.rl_mute_for));
        choices = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(3, choices.getListView().getCheckedItemPosition());
        tap(choices.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(600000L, DataModel.getInstance().getUserHelper().getSmartMuteDuration());
        assertEquals("10 minutes", ((TextView) quiet.findViewById(R.id.tv_mute_for)).getText().toString());
    }

    private static View lastRow(RecyclerView list) {
        return row(list, list.getAdapter().getItemCount() - 1).itemView;
    }
}
