/*
 * Binds the summary fragment's chart, labels and header to its fields. It also routes taps on the
 * drive-log icon, car chooser, date label and report button to the fragment's handlers. All
 * lookups happen in the constructor against the inflated fragment view. unbind() clears the fields
 * and listeners, and throws if called a second time.
 */
package com.zenmebex.swiftfinder.component.drive;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.razerdp.widget.animatedpieview.AnimatedPieView;
import com.zenmebex.swiftfinder.R;

public class DriveRecordsFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind(), which uses a null here to refuse a second call.
     */
    private DriveRecordsFragment target;

    /**
     * The views with listeners, kept so unbind() can detach them after the fragment's fields are
     * nulled.
     */
    private View view2131296810;
    private View view2131297659;
    private View view2131297700;
    private View view2131297875;

    /**
     * There is no one-argument form. The caller passes the inflated view as source, as
     * onCreateView() does right after inflating.
     */
    @UiThread
    public DriveRecordsFragment_ViewBinding(final DriveRecordsFragment target, View source) {
        this.target = target;

        target.pieChartView = Utils.findRequiredViewAsType(source, R.id.pie_chart_view, "field 'pieChartView'",
                AnimatedPieView.class);
        View view;
        // A view that is both a field and a tap target is found once, cast to the field's type,
        // then given its listener. A type mismatch therefore throws before any listener is
        // attached.
        view = Utils.findRequiredView(source, R.id.iv_drive_log, "field 'ivDriveLog' and method 'onDriveLogClick'");
        target.ivDriveLog = Utils.castView(view, R.id.iv_drive_log, "field 'ivDriveLog'", ImageView.class);
        view2131296810 = view;
        // The debouncing listener turns quick repeated taps into a single call, so the drive list
        // does not open twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDriveLogClick();
            }
        });
        target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'",
                RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_all_cars, "field 'tvAllCars' and method 'onAllCarsClick'");
        target.tvAllCars = Utils.castView(view, R.id.tv_all_cars, "field 'tvAllCars'", TextView.class);
        view2131297659 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAllCarsClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onDateClick'");
        target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
        view2131297700 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDateClick();
            }
        });
        target.tvDrives = Utils.findRequiredViewAsType(source, R.id.tv_drives, "field 'tvDrives'", TextView.class);
        target.tvMiles = Utils.findRequiredViewAsType(source, R.id.tv_miles, "field 'tvMiles'", TextView.class);
        target.tvBusinessDrives = Utils.findRequiredViewAsType(source, R.id.tv_business_drives, "field 'tvBusinessDrives'",
                TextView.class);
        target.tvPersonalDrives = Utils.findRequiredViewAsType(source, R.id.tv_personal_drives,
                "field 'tvPersonalDrives'", TextView.class);
        target.tvUnclassified = Utils.findRequiredViewAsType(source, R.id.tv_unclassified, "field 'tvUnclassified'",
                TextView.class);
        target.tvDriveMoneyPotentials = Utils.findRequiredViewAsType(source, R.id.tv_drive_money_potentials, "field 'tvDriveMoneyPotentials'",
                TextView.class);
        // The report button has a handler but no field, so only this binding holds a reference to
        // it.
        view = Utils.findRequiredView(source, R.id.tv_report_drives, "method 'onReportDriveClick'");
        view2131297875 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReportDriveClick();
            }
        });
    }

    /**
     * Nulls the fragment's fields first, then detaches each listener. Each listener captures the
     * fragment and would otherwise keep it reachable from the views.
     */
    @Override
    @CallSuper
    public void unbind() {
        DriveRecordsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first makes any later call fail at the check above.
        this.target = null;
        target.pieChartView = null;
        target.ivDriveLog = null;
        target.rlHead = null;
        target.tvAllCars = null;
        target.tvDate = null;
        target.tvDrives = null;
        target.tvMiles = null;
        target.tvBusinessDrives = null;
        target.tvPersonalDrives = null;
        target.tvUnclassified = null;
        target.tvDriveMoneyPotentials = null;

        view2131296810.setOnClickListener(null);
        view2131296810 = null;
        view2131297659.setOnClickListener(null);
        view2131297659 = null;
        view2131297700.setOnClickListener(null);
        view2131297700 = null;
        view2131297875.setOnClickListener(null);
        view2131297875 = null;
    }
}
