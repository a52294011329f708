package com.zenmebex.swiftfinder.component.drive;

import static com.zenmebex.swiftfinder.component.drive.DriveTests.driveOnServer;
import static com.zenmebex.swiftfinder.component.drive.DriveTests.signIn;
import static com.zenmebex.swiftfinder.component.drive.DriveTests.tap;
import static com.zenmebex.swiftfinder.component.drive.DriveTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.testsupport.TestApp;
import com.zenmebex.swiftfinder.testsupport.TestServer;
import com.zenmebex.swiftfinder.util.FinderUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;

/**
 * The drive records screen (settings' "drive records" row) counts this month's drives per
 * category from the server, and mails the month's report, first to a mistyped address.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = TestApp.PHONE)
public class DriveRecordsTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void thisMonthsDrivesAreCountedAndReportedToAValidAddress() {
        signIn("driver-c2");
        Calendar month = Calendar.getInstance();
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.set(Calendar.HOUR_OF_DAY, 10);
        long morning = month.getTimeInMillis();
        driveOnServer("bp_ble-c2-car", 1, 12000, morning, morning + 1800_000L);
        driveOnServer("bp_ble-c2-car", 2, 3000, morning + 3600_000L, morning + 4200_000L);

        ActivityController<DrivesRecordsActivity> records = DriveTests.fromSettings(R.id.ll_drive_record, DrivesRecordsActivity.class);
        DrivesRecordsActivity screen = records.get();
        TextView drives = screen.findViewById(R.id.tv_drives);
        waitFor(() -> screen.getString(R.string.drive_time, "2").equals(drives.getText().toString()));
        assertEquals(FinderUtils.formatDistanceSpannable(screen, 15000).toString(),
                ((TextView) screen.findViewById(R.id.tv_miles)).getText().toString());
        assertEquals(FinderUtils.formatDistanceSpannable(screen, 12000) + " / " + screen.getString(R.string.drive_time, "1"),
                ((TextView) screen.findViewById(R.id.tv_business_drives)).getText().toString());
        assertEquals(FinderUtils.formatDistanceSpannable(screen, 3000) + " / " + screen.getString(R.string.drive_time, "1"),
                ((TextView) screen.findViewById(R.id.tv_personal_drives)).getText().toString());

        tap(screen.findViewById(R.id.tv_report_drives));
        screen.getFragmentManager().executePendingTransactions();
        // the keyboard comes up a moment after the dialog, before anything is typed
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        DialogFragment ask = (DialogFragment) screen.getFragmentManager().findFragmentByTag("report drives");
        EditText address = ask.getDialog().findViewById(R.id.et_category);
        address.setText("driver-c2.example.com");
        tap(ask.getDialog().findViewById(R.id.tv_sure));
        assertEquals(screen.getString(R.string.invalid_email_format), ShadowToast.getTextOfLatestToast());
        assertTrue(ask.getDialog().isShowing());

        address.setText("driver-c2@example.com");
        tap(ask.getDialog().findViewById(R.id.tv_sure));
        waitFor(() -> "OK".equals(ShadowToast.getTextOfLatestToast()));
        records.pause().stop().destroy();
    }
}
