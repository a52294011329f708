package com.zenmebex.swiftfinder.component.slientmode;

import static com.zenmebex.swiftfinder.component.settings.SettingsTests.addTag;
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

import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.config.SilentTimePeriod;
import com.zenmebex.base_model.util.SpUtils;
import com.zenmebex.ble.BLEManager;
import com.zenmebex.ble.device.BleDevice;
import com.zenmebex.bus_ble.controller.SFController;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.main.MainTests;
import com.zenmebex.swiftfinder.component.deviceadd.AddDevices;
import com.zenmebex.swiftfinder.component.main.MainSwiftFinderActivity;
import com.zenmebex.swiftfinder.testsupport.TestApp;
import com.zenmebex.swiftfinder.testsupport.TestServer;

import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import gmshost.PlayServices;

/** One tag's separation alert settings, as the tags list opens them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = TestApp.PHONE, shadows = PlayServices.class)
public class SeparationAlertSettingsTest {

    @BeforeClass
    public static void startServer() {
        // before the test's application starts, so the app's requests go to the stand-in
        TestServer.start();
    }

    @Test
    public void alertModeAndSmartMuteAreKept() {
        signIn("settings-g6");
        String keys = addTag("Keys", "C0:FF:EE:00:00:06");
        // the tag's row on the main screen's tags tab opens the screen from its actions
        MainSwiftFinderActivity main = MainTests.mainScreen();
        View row = MainTests.row(main, "Keys");
        TestApp.tap(row.findViewById(R.id.left_triangle));
        TestApp.tap(row.findViewById(R.id.things_first_icon));
        ActivityController<SepAlertSettingActivity> controller = AddDevices.started(main, SepAlertSettingActivity.class);
        SepAlertSettingActivity screen = controller.get();

        // the alert on, sounding on the tag as well as the phone
        tap(screen.findViewById(R.id.switch_sep_alert));
        assertTrue(SpUtils.getBooleanValue("switchsepalert" + keys, false));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rg_separation_alert).getVisibility());
        tap(screen.findViewById(R.id.rb_option2_both_alert));
        assertFalse(SpUtils.getBooleanValue("separation_alert_phone_only" + keys, true));

        // "only in my Wi-Fi zones" with no zone yet: the screen warns
        tap(screen.findViewById(R.id.rb_specified_wifi));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));

        // smart mute for 10 minutes
        tap(screen.findViewById(R.id.rl_mute_for));
        AlertDialog choices = (AlertDialog) ShadowDialog.getLatestDialog();
        tapRow(choices.getListView(), 3);
        tap(choices.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(600000L, DataModel.getInstance().getUserHelper().getSmartMuteDuration());

        tap(screen.findViewById(R.id.bar_left_text));
        controller.pause().stop().destroy();
        waitFor(() -> serverSettings().getSmartMuteDuration() == 600000L);
    }

    @Test
    public void aTagIsLeashedAndUnleashed() {
        signIn("settings-g6-leash");
        String keys = addTag("Keys", "C0:FF:EE:00:00:26");
        // nothing in this build calls the controller's leash switch; it is driven directly
        SFController tag = BLEManager.getInstance().getDevice(keys).getController();
        tag.updateLeashState(true);
        assertEquals(1, tag.getLeashLevel());
        tag.updateLeashState(false);
        assertEquals(0, tag.getLeashLevel());
    }

    @Test
    public void aQuietPeriodAddedAfterEditingAnotherIsAddedToo() {
        signIn("settings-g6-periods");
        addTag("Keys", "C0:FF:EE:00:00:16");
        MainSwiftFinderActivity main = MainTests.mainScreen();
        View row = MainTests.row(main, "Keys");
        TestApp.tap(row.findViewById(R.id.left_triangle));
        TestApp.tap(row.findViewById(R.id.things_first_icon));
        SepAlertSettingActivity screen = AddDevices.started(main, SepAlertSettingActivity.class).get();
        RecyclerView periods = screen.findViewById(R.id.rv_mute_time);

        // a period 22:00 to 23:30, then edited to start at 22:15
        tap(row(periods, 0).itemView.findViewById(R.id.rl_add_silent_zone));
        SilentTimeSettingActivity period = Robolectric.buildActivity(SilentTimeSettingActivity.class, started(screen)).setup().get();
        tap(period.findViewById(R.id.rl_end_time));
        pickTime(23, 30);
        tap(period.findViewById(R.id.rl_start_time));
        pickTime(22, 0);
        tap(period.findViewById(R.id.bar_right_text));
        tap(row(periods, 0).itemView.findViewById(R.id.rlRoot));
        period = Robolectric.buildActivity(SilentTimeSettingActivity.class, started(screen)).setup().get();
        tap(period.findViewById(R.id.rl_start_time));
        pickTime(22, 15);
        tap(period.findViewById(R.id.bar_right_text));

        // a second period, 23:00 to 23:50, is added beside it
        tap(row(periods, 1).itemView.findViewById(R.id.rl_add_silent_zone));
        period = Robolectric.buildActivity(SilentTimeSettingActivity.class, started(screen)).setup().get();
        tap(period.findViewById(R.id.rl_end_time));
        pickTime(23, 50);
        tap(period.findViewById(R.id.rl_start_time));
        pickTime(23, 0);
        tap(period.findViewById(R.id.bar_right_text));
        List<SilentTimePeriod> kept = DataModel.getInstance().getUserHelper().getMuteList();
        assertEquals(2, kept.size());
        assertEquals("22:15", kept.get(0).getBegin());
        assertEquals("23:30", kept.get(0).getEnd());
        assertEquals("23:00", kept.get(1).getBegin());
        assertEquals("23:50", kept.get(1).getEnd());
    }

    @Test
    public void aLeashedTagBesideThePhoneSendsNoSeparationAlert() {
        signIn("settings-g6-near");
        String keys = addTag("Keys", "C0:FF:EE:00:00:36");
        // nothing in this build calls the controller's level-2 check; it is driven directly
        BleDevice device = BLEManager.getInstance().getDevice(keys);
        device.getController().getObjectProfile().setIsLeashed(2);
        NotificationManager tray = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // readings of a tag right beside the phone
        device.getRssiList().addAll(Arrays.asList(-50, -52, -48));
        device.getController().checkShouldAlert();
        assertTrue(shadowOf(tray).getAllNotifications().isEmpty());
        // readings below the tag's threshold
        device.getRssiList().clear();
        device.getRssiList().addAll(Arrays.asList(-110, -112, -108));
        device.getController().checkShouldAlert();
        assertFalse(shadowOf(tray).getAllNotifications().isEmpty());
    }
}
