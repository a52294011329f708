package com.zenmebex.swiftfinder.component.drive;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.zenmebex.base_core.utils.PreferenceHelper;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.bean.DriveLocationModel;
import com.zenmebex.base_model.bean.DriveRecordBean;
import com.zenmebex.base_model.bean.DriveStepModel;
import com.zenmebex.base_model.bean.ExtendedAttributesModel;
import com.zenmebex.base_model.database.SFObjectProfile;
import com.zenmebex.base_model.response.AddObjectResponse;
import com.zenmebex.base_model.util.SFObjectActionManager;
import com.zenmebex.base_core.utils.JsonUtils;
import com.zenmebex.base_model.util.ReqParamUtil;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.deviceadd.AddDevices;
import com.zenmebex.swiftfinder.component.devicedetail.ParkingDetailsActivity;
import com.zenmebex.swiftfinder.component.main.MainSwiftFinderActivity;
import com.zenmebex.swiftfinder.component.main.MainTests;
import com.zenmebex.swiftfinder.component.settings.SettingsTests;
import com.zenmebex.swiftfinder.testsupport.TestApp;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

/**
 * What the car and drive tests share: signing the app in as a test's own user (the token,
 * account/login, the reply applied, as the sign-in screen does), drives already on the server,
 * and waiting for the app's requests to come back.
 */
public final class DriveTests {

    private DriveTests() {
    }

    /** The app signs in as a new user named name. */
    public static void signIn(String name) {
        TestApp.signIn(name);
        DataModel.getInstance().getUserHelper().getUserInfo().setAlias(name);
    }

    /**
     * A finger's tap at the centre of view on screen, then the main looper runs: ButterKnife lets
     * the next tap through only after the looper has run the tap's own message.
     */
    public static void tap(View view) {
        TestApp.tap(view);
    }

    /**
     * The screen that the settings screen's drive row opens; the drive rows show once the
     * developer options' "Record drives" switch is on (DebugActivity's preference, set here as
     * the switch sets it: DebugOptionsTest flips it).
     */
    public static <T extends Activity> ActivityController<T> fromSettings(int row, Class<T> screen) {
        recordDrives();
        return SettingsTests.openRow(row, screen);
    }

    private static void recordDrives() {
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).putBoolean("debug_enable_drive", true);
    }

    /**
     * The car's row on the main screen's cars tab opens its parking page (a car without a device
     * is listed there only while its name holds "bp" or "pk").
     */
    public static ParkingDetailsActivity parkingPage(String car) {
        MainSwiftFinderActivity main = MainTests.mainScreen();
        tap(main.findViewById(R.id.commonTabView3));
        tap(MainTests.row(main, car));
        return AddDevices.drawn(main, ParkingDetailsActivity.class).get();
    }

    /**
     * The drive page of the car's parking page (an owner's, while drives are recorded, set as in
     * fromSettings): its drive log opens the car's drive list, where drives can be added.
     */
    public static ActivityController<DriveRecordsListActivity> driveList(String car) {
        recordDrives();
        ParkingDetailsActivity parking = SettingsTests.turnTo(parkingPage(car), 1);
        tap(parking.findViewById(R.id.iv_drive_log));
        return AddDevices.started(parking, DriveRecordsListActivity.class);
    }

    /** Runs the main looper until condition holds (requests run on Rx's io threads meanwhile). */
    public static void waitFor(BooleanSupplier condition) {
        TestApp.waitFor(condition, 15000);
    }

    /**
     * A car without a device, added on the server and kept here the way CreateCarActivity adds
     * one; returns its id.
     */
    public static String carOnServer(String name) {
        SFObjectProfile car = new SFObjectProfile();
        car.setObjectId("bp_ble-" + UUID.randomUUID());
        car.setObjectName(name);
        car.setCreatedTime(System.currentTimeMillis());
        car.setUpdatedTime(System.currentTimeMillis());
        car.setExpiryTime(0L);
        car.setExtendedAttributes(new ExtendedAttributesModel());
        car.getExtendedAttributes().setFeatures(new ArrayList<>());
        car.getExtendedAttributes().setDevices(new ArrayList<>());
        car.setDeviceInfoList(new ArrayList<>());
        car.setShared_account_list(new ArrayList<>());
        car.setOwner_account_list(new ArrayList<>());
        AddObjectResponse added = HttpHelper.getApiService().addObject(ReqParamUtil.getAddObjectParam(car)).toBlocking().first();
        assertEquals(0, added.getStatusCode());
        SFObjectActionManager.getInstance().actionAdd(added.getSfObjList().get(0));
        return car.getObjectId();
    }

    private static DriveLocationModel place(String name, double lat, double lon, long time) {
        DriveStepModel step = new DriveStepModel();
        step.setLatitude(String.valueOf(lat));
        step.setLongitude(String.valueOf(lon));
        DriveLocationModel model = new DriveLocationModel();
        model.setLocation(step);
        model.setName(name);
        model.setTime(time);
        return model;
    }

    /**
     * A drive of the car that is already on the server (as an earlier upload left it): category 1
     * business, 2 personal, 0 unclassified; returns its id.
     */
    public static String driveOnServer(String carId, int category, int meters, long start, long end) {
        DriveRecordBean drive = new DriveRecordBean();
        drive.setId("DriveInfo_" + UUID.randomUUID());
        drive.setObjectId(carId);
        drive.setCategory(category);
        drive.setSubCategory("");
        drive.setAutoCreate(1);
        drive.setCreateTime(start);
        drive.setMileage(meters);
        drive.setStart(JsonUtils.toJson(place("Home", 48.1374, 11.5755, start)));
        drive.setDestination(JsonUtils.toJson(place("Office", 48.1500, 11.5800, end)));
        drive.setSteps(JsonUtils.toJson(new ArrayList<DriveLocationModel>()));
        List<DriveRecordBean> drives = Collections.singletonList(drive);
        assertEquals(0, HttpHelper.getApiService().addDriveRecord(ReqParamUtil.getAddDriveManuallyRecordParam(drives))
                .toBlocking().first().getStatusCode());
        return drive.getId();
    }
}
