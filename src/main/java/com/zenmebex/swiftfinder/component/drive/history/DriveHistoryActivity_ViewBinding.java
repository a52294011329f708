/*
 * Connects DriveHistoryActivity's view fields to views found by id under a root view. Taps on the
 * zoom, left and right images go to onZoomClick, onLeftClick and onRightClick. The three clickable
 * views are kept in fields so unbind can detach their listeners. Every lookup is required, so the
 * binding must be made after the activity's layout is in place. unbind reverses it exactly once
 * and clears every field it set.
 */
package com.zenmebex.swiftfinder.component.drive.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class DriveHistoryActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private DriveHistoryActivity target;

    private View view2131296849;
    private View view2131296838;
    private View view2131296874;

    @UiThread
    public DriveHistoryActivity_ViewBinding(DriveHistoryActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DriveHistoryActivity_ViewBinding(final DriveHistoryActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the id is not under the root, and
        // castView does the same for a view of the wrong type.
        view = Utils.findRequiredView(source, R.id.iv_map_zoom, "field 'ivMapZoom' and method 'onZoomClick'");
        target.ivMapZoom = Utils.castView(view, R.id.iv_map_zoom, "field 'ivMapZoom'", ImageView.class);
        view2131296849 = view;
        // DebouncingOnClickListener ignores a click that follows another too quickly, so a double
        // tap on an arrow steps only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onZoomClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onLeftClick'");
        target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        view2131296838 = view;
        // These listeners only forward the tap; the index bounds are kept by onLeftClick and
        // onRightClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLeftClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onRightClick'");
        target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
        view2131296874 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRightClick();
            }
        });
        // Views without click handlers are looked up and cast in one call.
        target.ivStartLocator = Utils.findRequiredViewAsType(source, R.id.iv_start_locator, "field 'ivStartLocator'", ImageView.class);
        target.tvStartLocation = Utils.findRequiredViewAsType(source, R.id.tv_start_location, "field 'tvStartLocation'", TextView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.ivEndLocator = Utils.findRequiredViewAsType(source, R.id.iv_end_locator, "field 'ivEndLocator'", ImageView.class);
        target.tvEndLocation = Utils.findRequiredViewAsType(source, R.id.tv_end_location, "field 'tvEndLocation'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.tvMiles = Utils.findRequiredViewAsType(source, R.id.tv_miles, "field 'tvMiles'", TextView.class);
        target.tvMins = Utils.findRequiredViewAsType(source, R.id.tv_mins, "field 'tvMins'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DriveHistoryActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind throw instead of running again.
        this.target = null;

        target.ivMapZoom = null;
        target.ivLeft = null;
        target.ivRight = null;
        target.ivStartLocator = null;
        target.tvStartLocation = null;
        target.tvStartTime = null;
        target.ivEndLocator = null;
        target.tvEndLocation = null;
        target.tvEndTime = null;
        target.tvMiles = null;
        target.tvMins = null;

        // Removing the listeners stops later taps from calling into the activity, whose view
        // fields are now null.
        view2131296849.setOnClickListener(null);
        view2131296849 = null;
        view2131296838.setOnClickListener(null);
        view2131296838 = null;
        view2131296874.setOnClickListener(null);
        view2131296874 = null;
    }
}
