/*
 * Connects DriveHistoryListActivity's view fields to views in its layout, sends clicks on four of
 * those views to activity methods, and undoes all of it on unbind. The constructor finds each view
 * by id, casts it and stores it on the activity. For each clickable view it also keeps its own
 * reference, so that unbind can later remove the listener. unbind may run at most once, because a
 * second call throws once target has been cleared.
 */
package com.zenmebex.swiftfinder.component.drive.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class DriveHistoryListActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the bound views; it is null after unbind, which is how a repeated
     * unbind is detected.
     */
    private DriveHistoryListActivity target;

    /**
     * These views are kept only so unbind can remove the click listeners set in the constructor.
     */
    private View ivBackClickView;
    private View ivCalendarClickView;
    private View historySwitchClickView;
    private View tvDeleteAllClickView;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set or
     * the required lookups fail.
     */
    @UiThread
    public DriveHistoryListActivity_ViewBinding(DriveHistoryListActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    /**
     * A missing id, or a view of the wrong type, makes the Utils helpers throw with the quoted
     * field description in the message, so the layout and the field types must match.
     */
    @UiThread
    public DriveHistoryListActivity_ViewBinding(final DriveHistoryListActivity target, View source) {
        this.target = target;
        target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", ImageView.class);
        View boundView = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'backFinish'");
        target.ivBack = Utils.castView(boundView, R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.ivBackClickView = boundView;
        // DebouncingOnClickListener ignores further clicks on any debounced view until the main
        // thread has handled the current one, so a fast double tap calls backFinish once.
        boundView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.backFinish();
            }
        });

        target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
        boundView = Utils.findRequiredView(source, R.id.iv_calendar, "field 'ivCalendar' and method 'onCalendarClick'");
        target.ivCalendar = Utils.castView(boundView, R.id.iv_calendar, "field 'ivCalendar'", ImageView.class);
        this.ivCalendarClickView = boundView;
        boundView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCalendarClick();
            }
        });

        target.tvDrives = Utils.findRequiredViewAsType(source, R.id.tv_drives, "field 'tvDrives'", TextView.class);
        target.tvDriveMiles = Utils.findRequiredViewAsType(source, R.id.tv_drive_miles, "field 'tvDriveMiles'", TextView.class);
        target.rvDriveHistory = Utils.findRequiredViewAsType(source, R.id.rv_drive_history, "field 'rvDriveHistory'", RecyclerView.class);
        // The switch is wired through a click listener, so onEnableHistoryChecked runs on user
        // taps but not when code calls setChecked.
        boundView = Utils.findRequiredView(source, R.id.history_switch, "field 'history_switch' and method 'onEnableHistoryChecked'");
        target.history_switch = Utils.castView(boundView, R.id.history_switch, "field 'history_switch'", SwitchCompat.class);
        this.historySwitchClickView = boundView;
        boundView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onEnableHistoryChecked();
            }
        });

        boundView = Utils.findRequiredView(source, R.id.tv_delete_all, "field 'tv_delete_all' and method 'onDeleteAllClick'");
        target.tv_delete_all = Utils.castView(boundView, R.id.tv_delete_all, "field 'tv_delete_all'", ImageView.class);
        this.tvDeleteAllClickView = boundView;
        boundView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onDeleteAllClick();
            }
        });

    }

    /**
     * Nulls the activity's view fields so the layout can be released, and detaches each click
     * listener.
     */
    @Override
    @CallSuper
    public void unbind() {
        DriveHistoryListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.ivCar = null;
            target.ivBack = null;
            target.tvCarName = null;
            target.ivCalendar = null;
            target.tvDrives = null;
            target.tvDriveMiles = null;
            target.rvDriveHistory = null;
            target.history_switch = null;
            target.tv_delete_all = null;
            // Each anonymous listener captures target, so detaching it removes that reference from
            // the view.
            this.ivBackClickView.setOnClickListener(null);
            this.ivBackClickView = null;
            this.ivCalendarClickView.setOnClickListener(null);
            this.ivCalendarClickView = null;
            this.historySwitchClickView.setOnClickListener(null);
            this.historySwitchClickView = null;
            this.tvDeleteAllClickView.setOnClickListener(null);
            this.tvDeleteAllClickView = null;
        }
    }
}
