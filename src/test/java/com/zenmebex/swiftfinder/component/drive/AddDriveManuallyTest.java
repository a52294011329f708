package com.zenmebex.swiftfinder.component.drive;

import static com.zenmebex.swiftfinder.component.drive.DriveTests.signIn;
import static com.zenmebex.swiftfinder.component.drive.DriveTests.tap;
import static com.zenmebex.swiftfinder.component.drive.DriveTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.tabs.TabLayout;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.bean.DriveLocationModel;
import com.zenmebex.base_model.bean.DriveRecordBean;
import com.zenmebex.base_model.response.QueryDriveRecordCountResponse;
import com.zenmebex.base_model.util.ReqParamUtil;
import com.zenmebex.base_core.utils.JsonUtils;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.deviceadd.AddDevices;
import com.zenmebex.swiftfinder.testsupport.TestApp;
import com.zenmebex.swiftfinder.testsupport.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Locale;

/**
 * A business drive is added by hand from the drive list's "add" button; the end is first set
 * before the start, which the screen refuses, and the corrected drive is saved on the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = TestApp.PHONE)
public class AddDriveManuallyTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** The place search answers with a picked place, as its screen does. */
    private static void pickPlace(AddDriveManuallyActivity screen, int row, String address, double lat, double lon) {
        tap(screen.findViewById(row));
        Intent search = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(search, Activity.RESULT_OK, new Intent()
                .putExtra("places/name", address)
                .putExtra("places/address", address)
                .putExtra("places/lat_lng", new LatLng(lat, lon)));
    }

    private static void pickDate(AddDriveManuallyActivity screen, int label) {
        tap(screen.findViewById(label));
        tap(((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static void pickTime(AddDriveManuallyActivity screen, int label, int hour, int minute) {
        tap(screen.findViewById(label));
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** A business drive today, from 10:00 to the given end. */
    private static void businessDriveFrom10To(AddDriveManuallyActivity screen, int endHour, int endMinute) {
        tap(screen.findViewById(R.id.rbBusiness));
        pickDate(screen, R.id.tv_start_date);
        pickTime(screen, R.id.tv_start_time, 10, 0);
        pickDate(screen, R.id.tv_end_date);
        pickTime(screen, R.id.tv_end_time, endHour, endMinute);
    }

    @Test
    public void aDriveEndingBeforeItStartsIsRefusedAndTheCorrectedOneSaved() {
        signIn("driver-c3");
        String car = DriveTests.carOnServer("bp estate");
        ActivityController<DriveRecordsListActivity> list = DriveTests.driveList("bp estate");
        tap(list.get().findViewById(R.id.iv_calendar));
        ActivityController<AddDriveManuallyActivity> adding = AddDevices.started(list.get(), AddDriveManuallyActivity.class);
        AddDriveManuallyActivity screen = adding.get();
        pickPlace(screen, R.id.ll_start_location, "Marienplatz 1, Munich", 48.1374, 11.5755);
        pickPlace(screen, R.id.ll_end_location, "Leopoldstrasse 200, Munich", 48.1780, 11.5870);
        businessDriveFrom10To(screen, 9, 30);
        assertEquals(screen.getString(R.string.create_time_error), ShadowToast.getTextOfLatestToast());

        tap(screen.findViewById(R.id.tv_save));
        assertEquals(screen.getString(R.string.create_time_error), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        pickTime(screen, R.id.tv_end_time, 10, 40);
        tap(screen.findViewById(R.id.tv_save));
        waitFor(screen::isFinishing);

        QueryDriveRecordCountResponse month = HttpHelper.getApiService()
                .queryDriveRecordCount(ReqParamUtil.getQueryDriveRecordCountParam(car, 0, "month")).toBlocking().first();
        assertEquals(1, month.getBusiness().getDrives());
        assertEquals(0, month.getPersonal().getDrives());
        // the straight-line distance of the two places stands in when no route is known
        assertTrue(month.getBusiness().getMileage() > 4000);
        adding.pause().stop().destroy();
        list.pause().stop().destroy();
    }

    @Test
    public void tollsLeftOnAPhoneWithDecimalCommasKeepTheirPointAndAreSubmitted() {
        Locale phone = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            signIn("driver-c4");
            String car = DriveTests.carOnServer("bp coupe");
            Calendar month = Calendar.getInstance();
            month.set(Calendar.DAY_OF_MONTH, 1);
            month.set(Calendar.HOUR_OF_DAY, 10);
            ActivityController<DriveRecordsListActivity> list = DriveTests.driveList("bp coupe");
            // an abnormal drive comes in; the abnormal tab lists it and its row opens it for editing
            DriveTests.driveOnServer(car, 3, 2500, month.getTimeInMillis(), month.getTimeInMillis() + 1200_000L);
            tap(((TabLayout) list.get().findViewById(R.id.track_view)).getTabAt(2).view);
            ViewPager pages = list.get().findViewById(R.id.vp_container);
            waitFor(() -> {
                pages.computeScroll();
                return pages.getScrollX() == 2 * pages.getWidth();
            });
            Fragment abnormal = list.get().getSupportFragmentManager().getFragments().stream()
                    .filter(Fragment::getUserVisibleHint).findFirst().get();
            waitFor(() -> ((RecyclerView) abnormal.requireView().findViewById(R.id.rv_drive_record)).getChildCount() > 0);
            RecyclerView day = abnormal.requireView().findViewById(R.id.rv_drive_record);
            tap(((RecyclerView) day.getChildAt(0).findViewById(R.id.rv_drive_record)).getChildAt(0));
            ActivityController<AddDriveManuallyActivity> editing = AddDevices.started(list.get(), AddDriveManuallyActivity.class);
            AddDriveManuallyActivity screen = editing.get();

            // the tolls are typed and the parking field taken next: the tolls are rounded as typed
            EditText tolls = screen.findViewById(R.id.et_toll);
            tolls.requestFocus();
            tolls.setText("7");
            screen.findViewById(R.id.et_parking).requestFocus();
            assertEquals("7.0", tolls.getText().toString());
            tap(screen.findViewById(R.id.tv_submit));
            waitFor(screen::isFinishing);
            editing.pause().stop().destroy();
            list.pause().stop().destroy();
        } finally {
            Locale.setDefault(phone);
        }
    }

    /** The business drive that the signed-in user has on the server this month for car. */
    private static DriveRecordBean businessDrive(String car) {
        return HttpHelper.getApiService().queryDriveRecordList(ReqParamUtil.getQueryDriveRecordParam(car, 0, "month", 0))
                .toBlocking().first().getDriveRecordList().get(0);
    }

    @Test
    public void aStartSearchLeftWithoutAPickKeepsTheStartChosenBefore() {
        signIn("driver-c5");
        String car = DriveTests.carOnServer("bp saloon");
        ActivityController<DriveRecordsListActivity> list = DriveTests.driveList("bp saloon");
        tap(list.get().findViewById(R.id.iv_calendar));
        ActivityController<AddDriveManuallyActivity> adding = AddDevices.started(list.get(), AddDriveManuallyActivity.class);
        AddDriveManuallyActivity screen = adding.get();
        pickPlace(screen, R.id.ll_start_location, "Marienplatz 1, Munich", 48.1374, 11.5755);
        // the start's search is opened again and left without a pick
        tap(screen.findViewById(R.id.ll_start_location));
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        pickPlace(screen, R.id.ll_end_location, "Leopoldstrasse 200, Munich", 48.1780, 11.5870);
        businessDriveFrom10To(screen, 10, 40);
        tap(screen.findViewById(R.id.tv_save));
        waitFor(screen::isFinishing);

        DriveLocationModel start = JsonUtils.fromJson(businessDrive(car).getStart(), DriveLocationModel.class);
        assertEquals("Marienplatz 1, Munich", start.getName());
        assertEquals("48.1374", start.getLocation().getLatitude());
        adding.pause().stop().destroy();
        list.pause().stop().destroy();
    }

    @Test
    public void theTollsOfADriveAddedByHandAreSavedWithIt() {
        signIn("driver-c6");
        String car = DriveTests.carOnServer("bp wagon");
        ActivityController<DriveRecordsListActivity> list = DriveTests.driveList("bp wagon");
        tap(list.get().findViewById(R.id.iv_calendar));
        ActivityController<AddDriveManuallyActivity> adding = AddDevices.started(list.get(), AddDriveManuallyActivity.class);
        AddDriveManuallyActivity screen = adding.get();
        pickPlace(screen, R.id.ll_start_location, "Marienplatz 1, Munich", 48.1374, 11.5755);
        pickPlace(screen, R.id.ll_end_location, "Leopoldstrasse 200, Munich", 48.1780, 11.5870);
        businessDriveFrom10To(screen, 10, 40);
        ((EditText) screen.findViewById(R.id.et_toll)).setText("4.5");
        tap(screen.findViewById(R.id.tv_save));
        waitFor(screen::isFinishing);

        assertEquals(4.5, businessDrive(car).getTolls(), 0);
        adding.pause().stop().destroy();
        list.pause().stop().destroy();
    }
}
