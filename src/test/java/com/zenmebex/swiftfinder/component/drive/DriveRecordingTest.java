package com.zenmebex.swiftfinder.component.drive;

import static com.zenmebex.swiftfinder.component.drive.DriveTests.signIn;
import static com.zenmebex.swiftfinder.component.drive.DriveTests.tap;
import static com.zenmebex.swiftfinder.component.drive.DriveTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.DialogFragment;
import android.bluetooth.BluetoothAdapter;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.config.TrackingDeviceType;
import com.zenmebex.base_model.database.DriveProfile;
import com.zenmebex.base_model.database.SFObjectProfile;
import com.zenmebex.base_model.response.QueryDriveRecordCountResponse;
import com.zenmebex.base_model.util.ReqParamUtil;
import com.zenmebex.ble.BLEManager;
import com.zenmebex.ble.device.BleDevice;
import com.zenmebex.ble.device.BleParkingDevice;
import com.zenmebex.bus_ble.controller.BleParkingController;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.testsupport.TestApp;
import com.zenmebex.swiftfinder.testsupport.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

import gmshost.LocationHost;

/**
 * With auto-tracking switched on in the drive settings, a car device that connects starts a
 * drive, the phone's fixes become its steps and the disconnect ends it; the finished drive goes
 * to the server. The device's battery readings are kept while driving, a stray one dropped.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = TestApp.PHONE)
public class DriveRecordingTest {

    private static final String MAC = "AA:BB:CC:DD:EE:05";
    private static final String CAR = "bp_ble-" + MAC;

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    private static Location fix(double lat, double lon) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    private static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The drive's times are the phone's clock, which the looper does not move. */
    private static void sleepPast(long time) {
        try {
            Thread.sleep(Math.max(0, time - System.currentTimeMillis()) + 200);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    private static DriveProfile drive() {
        return DataModel.getInstance().getDriveHelper().getLastDriveByCar(CAR);
    }

    /** The car device reports itself authenticated, as BleParkingDevice hears it on connect. */
    private static void carConnects(BleParkingDevice car) {
        car.onNotificationChanged(BleParkingDevice.SERVICE_UUID, BleDevice.fromShortUuid("FFF1"), true);
        pass(100);
    }

    /** The drive settings screen, from the settings, once its loading dialog is gone. */
    private static ActivityController<DriveSettingsActivity> driveSettings() {
        ActivityController<DriveSettingsActivity> settings = DriveTests.fromSettings(R.id.ll_drive_setting, DriveSettingsActivity.class);
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
        return settings;
    }

    @Test
    public void aDriveRecordedWhileTheCarIsConnectedIsUploaded() {
        signIn("driver-c5");
        Application app = RuntimeEnvironment.getApplication();
        // the drive settings screen: auto tracking on, saved
        ActivityController<DriveSettingsActivity> settings = driveSettings();
        CompoundButton autoTrack = settings.get().findViewById(R.id.sc_auto_track);
        if (!autoTrack.isChecked()) {
            tap(autoTrack);
        }
        tap(settings.get().findViewById(com.zenmebex.base_core.R.id.bar_right_text));
        waitFor(settings.get()::isFinishing);
        assertEquals(1, DataModel.getInstance().getUserHelper().getAutoTrack());
        settings.pause().stop().destroy();

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        SFObjectProfile profile = new SFObjectProfile();
        profile.setObjectId(CAR);
        profile.setObjectName("Grey estate");
        DataModel.getInstance().getSfObjectHelper().saveSfObject(profile);
        BleParkingDevice car = new BleParkingDevice(MAC, CAR, new TrackingDeviceType().setName("Car locator"));
        BLEManager.Companion.getInstance().getDeviceMap().put(CAR, car);

        LocationHost.setLastLocation(fix(48.1374, 11.5755));
        carConnects(car);
        DriveProfile started = drive();
        assertNotNull(started);
        assertEquals(Arrays.asList(started.getId()), BLEManager.Companion.getInstance().getDrivingIds());
        LocationHost.deliver(fix(48.1420, 11.5770));
        pass(5000);
        LocationHost.deliver(fix(48.1600, 11.5850));
        pass(5000);
        assertEquals(2, drive().getSteps().size());
        assertNull(drive().getDestination());
        // the battery readings arrive while driving; a stray one is dropped
        for (int volts : new int[]{126, 125, 250}) {
            car.onCharacteristicChanged(BleParkingDevice.SERVICE_UUID, BleDevice.fromShortUuid("FFE1"), new byte[]{(byte) volts});
        }
        assertEquals(Arrays.asList(126, 125), ((BleParkingController) car.getController()).getVoltageSamples());

        // a drive ends only when the link drops more than ten seconds after its start
        sleepPast(started.getCreateTime() + 10_000);
        car.onDisconnected();
        // the finished drive is measured, uploaded and then dropped here
        waitFor(() -> drive() == null);
        assertTrue(BLEManager.Companion.getInstance().getDrivingIds().isEmpty());
        QueryDriveRecordCountResponse month = HttpHelper.getApiService()
                .queryDriveRecordCount(ReqParamUtil.getQueryDriveRecordCountParam(CAR, 0, "month")).toBlocking().first();
        assertEquals(1, month.getUnclassified().getDrives());
        assertTrue(month.getUnclassified().getMileage() > 2000);
        ((BleParkingController) car.getController()).stopVoltageTimer();
        BLEManager.Companion.getInstance().getDeviceMap().remove(CAR);
    }

    @Test
    public void theCountryChosenInTheDriveSettingsSetsItsCurrency() {
        signIn("driver-c7");
        ActivityController<DriveSettingsActivity> settings = driveSettings();
        tap(settings.get().findViewById(R.id.rl_country));
        ListView countries = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        pass(100);
        tap(countries.getChildAt(1));
        assertEquals(settings.get().getString(R.string.drive_currency_euro),
                ((TextView) settings.get().findViewById(R.id.tv_currency)).getText().toString());
        tap(settings.get().findViewById(com.zenmebex.base_core.R.id.bar_right_text));
        waitFor(settings.get()::isFinishing);
        assertEquals(2, DataModel.getInstance().getUserHelper().getDriveSetting().getCountryCode());
        settings.pause().stop().destroy();
    }

    @Test
    public void theRateDialogClosedAtOnceLeavesTheDriveSettingsRunning() {
        signIn("driver-c6");
        ActivityController<DriveSettingsActivity> settings = driveSettings();
        tap(settings.get().findViewById(R.id.rl_custom_rates));
        settings.get().getFragmentManager().executePendingTransactions();
        DialogFragment rates = (DialogFragment) settings.get().getFragmentManager().findFragmentByTag("custom rates");
        // cancelled before the keyboard comes up, 200 ms after the dialog
        tap(rates.getDialog().findViewById(R.id.tv_cancel));
        pass(300);
        assertNull(settings.get().getFragmentManager().findFragmentByTag("custom rates"));
        assertFalse(settings.get().isFinishing());
        settings.pause().stop().destroy();
    }
}
