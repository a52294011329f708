/*
 * Looks up the detail screen's views by id and stores them in the activity's fields. It also sends
 * taps on four views to the activity's save, delete, start-location and end-location handlers. The
 * constructor does every lookup at once, so the layout must already be in place. unbind() then
 * clears every field and listener, and it may run only once per binding.
 */
package com.zenmebex.swiftfinder.component.drive;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class DriveRecordDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind() sets it to null, and that null is how a second unbind()
     * call is detected.
     */
    private DriveRecordDetailsActivity target;

    /**
     * The views that carry click listeners are kept here so unbind() can detach exactly the
     * listeners it attached.
     */
    private View view2131297891;
    private View view2131296804;
    private View view2131297370;
    private View view2131297306;

    /**
     * Uses the window's decor view as the search root, so it has to run after the activity has set
     * its content view; before that, the required lookups below find nothing and throw.
     */
    @UiThread
    public DriveRecordDetailsActivity_ViewBinding(DriveRecordDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DriveRecordDetailsActivity_ViewBinding(final DriveRecordDetailsActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing from the tree or the view is not of the
        // given class, and the quoted field name appears in the message. A failure stops
        // construction, which leaves the later fields and listeners unset.
        target.flMap = Utils.findRequiredViewAsType(source, R.id.fl_map, "field 'flMap'",
                FrameLayout.class);
        target.rlMap = Utils.findRequiredViewAsType(source, R.id.rl_map, "field 'rlMap'",
                RelativeLayout.class);
        target.tvDriveMiles = Utils.findRequiredViewAsType(source, R.id.tv_drive_miles,
                "field 'tvDriveMiles'", TextView.class);
        target.tvDriveTime = Utils.findRequiredViewAsType(source, R.id.tv_drive_time, "field 'tvDriveTime'",
                TextView.class);
        target.tvDriveMoney = Utils.findRequiredViewAsType(source, R.id.tv_drive_money,
                "field 'tvDriveMoney'", TextView.class);
        target.ivStartLocator = Utils.findRequiredViewAsType(source, R.id.iv_start_locator,
                "field 'ivStartLocator'", ImageView.class);
        target.ivEditStart = Utils.findRequiredViewAsType(source, R.id.iv_edit_start, "field 'ivEditStart'",
                ImageView.class);
        target.ivEndLocator = Utils.findRequiredViewAsType(source, R.id.iv_end_locator, "field 'ivEndLocator'",
                ImageView.class);
        target.ivEditEnd = Utils.findRequiredViewAsType(source, R.id.iv_edit_end, "field 'ivEditEnd'",
                ImageView.class);
        target.etParking = Utils.findRequiredViewAsType(source, R.id.et_parking, "field 'etParking'",
                EditText.class);
        target.etToolls = Utils.findRequiredViewAsType(source, R.id.et_tolls, "field 'etToolls'",
                EditText.class);
        target.etDriveDetail = Utils.findRequiredViewAsType(source, R.id.et_drive_detail, "field 'etDriveDetail'",
                EditText.class);
        target.rbBusiness = Utils.findRequiredViewAsType(source, R.id.rb_business, "field 'rbBusiness'",
                RadioButton.class);
        target.rbPersonal = Utils.findRequiredViewAsType(source, R.id.rb_personal, "field 'rbPersonal'",
                RadioButton.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'",
                RadioGroup.class);
        target.rvSunCategory = Utils.findRequiredViewAsType(source, R.id.rv_sun_category, "field 'rvSunCategory'",
                RecyclerView.class);
        target.tvStartLocation = Utils.findRequiredViewAsType(source, R.id.tv_start_location, "field 'tvStartLocation'",
                TextView.class);
        target.tvEndLocation = Utils.findRequiredViewAsType(source, R.id.tv_end_location, "field 'tvEndLocation'",
                TextView.class);
        // These four views are needed only for their handlers, so they get no field on the
        // activity and are held only by this binding.
        view2131297891 = Utils.findRequiredView(source, R.id.tv_0006, "method 'onSaveClick'");
        // DebouncingOnClickListener lets a burst of quick taps reach the activity as one call, so a
        // save or delete does not fire twice.
        view2131297891.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSaveClick();
            }
        });
        view2131296804 = Utils.findRequiredView(source, R.id.ibtn_0001, "method 'onDeleteClick'");
        view2131296804.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeleteClick();
            }
        });
        // The whole start and end location rows are the tap targets for the location handlers.
        view2131297370 = Utils.findRequiredView(source, R.id.rl_start_location, "method 'onStartLocationClick'");
        view2131297370.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onStartLocationClick();
            }
        });
        view2131297306 = Utils.findRequiredView(source, R.id.rl_end_location, "method 'onEndLocationClick'");
        view2131297306.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEndLocationClick();
            }
        });
    }

    /**
     * Reverses the constructor: it drops the activity reference first, nulls each bound field,
     * then detaches and forgets each listener view. A second call throws IllegalStateException
     * because target is already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        DriveRecordDetailsActivity target = this.target;
        if (target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so any repeated call hits the check above even if a later
        // step here throws.
        this.target = null;
        target.flMap = null;
        target.rlMap = null;
        target.tvDriveMiles = null;
        target.tvDriveTime = null;
        target.tvDriveMoney = null;
        target.ivStartLocator = null;
        target.ivEditStart = null;
        target.ivEndLocator = null;
        target.ivEditEnd = null;
        target.etParking = null;
        target.etToolls = null;
        target.etDriveDetail = null;
        target.rbBusiness = null;
        target.rbPersonal = null;
        target.radioGroup = null;
        target.rvSunCategory = null;
        target.tvStartLocation = null;
        target.tvEndLocation = null;

        // Each anonymous listener holds the activity through the captured target. Leaving the
        // listeners in place would keep the activity reachable from its views after unbinding.
        view2131297891.setOnClickListener(null);
        view2131297891 = null;
        view2131296804.setOnClickListener(null);
        view2131296804 = null;
        view2131297370.setOnClickListener(null);
        view2131297370 = null;
        view2131297306.setOnClickListener(null);
        view2131297306 = null;
    }
}
