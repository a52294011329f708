package com.zenmebex.swiftfinder.component.drive.history;

import static com.zenmebex.swiftfinder.component.drive.DriveTests.carOnServer;
import static com.zenmebex.swiftfinder.component.drive.DriveTests.driveOnServer;
import static com.zenmebex.swiftfinder.component.drive.DriveTests.signIn;
import static com.zenmebex.swiftfinder.component.drive.DriveTests.tap;
import static com.zenmebex.swiftfinder.component.drive.DriveTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmebex.base_core.utils.JsonUtils;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.bean.DriveLocationModel;
import com.zenmebex.base_model.bean.DriveRecordBean;
import com.zenmebex.base_model.util.ReqParamUtil;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.deviceadd.AddDevices;
import com.zenmebex.swiftfinder.component.devicedetail.ParkingDetailsActivity;
import com.zenmebex.swiftfinder.component.drive.DriveTests;
import com.zenmebex.swiftfinder.testsupport.TestApp;
import com.zenmebex.swiftfinder.testsupport.TestServer;
import com.zenmebex.swiftfinder.util.FinderUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

/**
 * A car's trip history (the history icon on its parking page) lists the drives on the server,
 * opens one on the map, keeps recording when turning it off is cancelled, and deletes all.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = TestApp.PHONE)
public class DriveHistoryTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void theTripsOfACarAreListedShownAndDeleted() {
        signIn("driver-c4");
        String car = carOnServer("bp hatchback");
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 8);
        long eight = today.getTimeInMillis();
        driveOnServer(car, 1, 5200, eight, eight + 1500_000L);
        driveOnServer(car, 2, 800, eight + 4 * 3600_000L, eight + 4 * 3600_000L + 600_000L);

        ParkingDetailsActivity parking = DriveTests.parkingPage("bp hatchback");
        tap(parking.findViewById(R.id.iv_history_location));
        ActivityController<DriveHistoryListActivity> listing = AddDevices.started(parking, DriveHistoryListActivity.class);
        DriveHistoryListActivity list = listing.get();
        CharSequence two = FinderUtils.createEnlargedFormattedText(list, R.string.d_drives, "2");
        waitFor(() -> two.toString().equals(list.tvDrives.getText().toString()));
        assertEquals(FinderUtils.formatDistanceSpannable(list, 6000).toString(), list.tvDriveMiles.getText().toString());

        // the day's row holds its drives, newest first; the older one opens on the map
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView day = list.rvDriveHistory.getChildAt(0).findViewById(R.id.rv_drive_history);
        tap(day.getChildAt(1));
        Intent shown = shadowOf(list).getNextStartedActivity();
        assertEquals(DriveHistoryActivity.class.getName(), shown.getComponent().getClassName());
        ActivityController<DriveHistoryActivity> trip = Robolectric.buildActivity(DriveHistoryActivity.class, shown).setup();
        assertEquals(FinderUtils.formatDistanceSpannable(list, 5200).toString(),
                ((TextView) trip.get().findViewById(R.id.tv_miles)).getText().toString());
        trip.pause().stop().destroy();

        // recording on, then off again, which asks first: cancelling keeps it on
        tap(list.history_switch);
        waitFor(() -> DataModel.getInstance().getSfObjectHelper().getSFObjectById(car).isUpdateLocation());
        tap(list.history_switch);
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL));
        assertTrue(list.history_switch.isChecked());

        tap(list.tv_delete_all);
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        CharSequence none = FinderUtils.createEnlargedFormattedText(list, R.string.d_drives, "0");
        waitFor(() -> none.toString().equals(list.tvDrives.getText().toString()));
        listing.pause().stop().destroy();
    }

    @Test
    public void aTripWithoutPlacesIsListedBesideTheOthers() {
        signIn("driver-c4-noplace");
        String car = carOnServer("bp estate");
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 8);
        long eight = today.getTimeInMillis();
        driveOnServer(car, 1, 5200, eight, eight + 1500_000L);
        // a later drive that was recorded without a location fix: no start, end or steps
        DriveRecordBean placeless = new DriveRecordBean();
        placeless.setId("DriveInfo_placeless");
        placeless.setObjectId(car);
        placeless.setCategory(2);
        placeless.setSubCategory("");
        placeless.setAutoCreate(1);
        placeless.setCreateTime(eight + 2 * 3600_000L);
        placeless.setMileage(300);
        placeless.setSteps(JsonUtils.toJson(new ArrayList<DriveLocationModel>()));
        assertEquals(0, HttpHelper.getApiService().addDriveRecord(ReqParamUtil.getAddDriveManuallyRecordParam(
                Collections.singletonList(placeless))).toBlocking().first().getStatusCode());

        ParkingDetailsActivity parking = DriveTests.parkingPage("bp estate");
        tap(parking.findViewById(R.id.iv_history_location));
        ActivityController<DriveHistoryListActivity> listing = AddDevices.started(parking, DriveHistoryListActivity.class);
        DriveHistoryListActivity list = listing.get();
        CharSequence two = FinderUtils.createEnlargedFormattedText(list, R.string.d_drives, "2");
        waitFor(() -> two.toString().equals(list.tvDrives.getText().toString()));

        // both drives are listed, newest first; the placeless one shows its miles without hours
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView day = list.rvDriveHistory.getChildAt(0).findViewById(R.id.rv_drive_history);
        assertEquals(2, day.getChildCount());
        assertEquals(FinderUtils.formatDistanceSpannable(list, 300).toString(),
                ((TextView) day.getChildAt(0).findViewById(R.id.tv_miles)).getText().toString());
        assertEquals("", ((TextView) day.getChildAt(0).findViewById(R.id.tv_hour)).getText().toString());
        assertEquals(FinderUtils.formatDistanceSpannable(list, 5200).toString(),
                ((TextView) day.getChildAt(1).findViewById(R.id.tv_miles)).getText().toString());
        listing.pause().stop().destroy();
    }
}
