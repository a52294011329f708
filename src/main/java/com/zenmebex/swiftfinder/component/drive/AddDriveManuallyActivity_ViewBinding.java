/*
 * Wires AddDriveManuallyActivity's fields and click handlers to the views of its layout. The
 * constructor looks up each required view by id and casts it to the field's type. For each
 * clickable view it installs a DebouncingOnClickListener that forwards the click to the matching
 * activity method, and it keeps that view in a field of its own. unbind must run once, after the
 * constructor: it nulls every activity field and removes every listener through those kept views.
 */
package com.zenmebex.swiftfinder.component.drive;

import static butterknife.internal.Utils.castView;
import static butterknife.internal.Utils.findRequiredViewAsType;
import static butterknife.internal.Utils.findRequiredView;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.zenmebex.swiftfinder.R;

public class AddDriveManuallyActivity_ViewBinding implements Unbinder {
  private AddDriveManuallyActivity target;

  private View tvStartDateView;
  private View tvStartTimeView;
  private View tvEndDateView;
  private View tvEndTimeView;
  private View tvSaveView;
  private View tvSubmitView;
  private View ivDeleteView;
  private View startLocationView;
  private View endLocationView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs.
   */
  @UiThread
  public AddDriveManuallyActivity_ViewBinding(AddDriveManuallyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong type makes the lookup throw, with the field or method
   * named in the description string. The layout and the field types must therefore stay in step.
   */
  @UiThread
  public AddDriveManuallyActivity_ViewBinding(final AddDriveManuallyActivity target,
      View source) {
    this.target = target;

    // view is reused for each clickable view, so one lookup serves both the cast into the field
    // and the listener.
    View view;
    target.flMap = findRequiredViewAsType(source, R.id.fl_map, "field 'flMap'", FrameLayout.class);
    target.rlMap = findRequiredViewAsType(source, R.id.rl_map, "field 'rlMap'", RelativeLayout.class);
    target.tvDriveMiles = findRequiredViewAsType(source, R.id.tv_drive_miles, "field 'tvDriveMiles'", TextView.class);
    target.tvDriveTime = findRequiredViewAsType(source, R.id.tv_drive_time, "field 'tvDriveTime'", TextView.class);
    target.tvDriveMoney = findRequiredViewAsType(source, R.id.tv_drive_money, "field 'tvDriveMoney'", TextView.class);
    target.ivStartLocator = findRequiredViewAsType(source, R.id.iv_start_locator, "field 'ivStartLocator'", ImageView.class);
    target.ivEditStart = findRequiredViewAsType(source, R.id.iv_edit_start, "field 'ivEditStart'", ImageView.class);
    target.ivEndLocator = findRequiredViewAsType(source, R.id.iv_end_locator, "field 'ivEndLocator'", ImageView.class);
    target.ivEditEnd = findRequiredViewAsType(source, R.id.iv_edit_end, "field 'ivEditEnd'", ImageView.class);
    target.etParking = findRequiredViewAsType(source, R.id.et_parking, "field 'etParking'", EditText.class);
    target.etToolls = findRequiredViewAsType(source, R.id.et_toll, "field 'etToolls'", EditText.class);
    target.etDriveDetail = findRequiredViewAsType(source, R.id.et_drive_details, "field 'etDriveDetail'", EditText.class);
    // The names in these description strings appear only in error messages; the views are stored
    // in mRbBusiness, mRbPersonal and mRdoGroup.
    target.mRbBusiness = findRequiredViewAsType(source, R.id.rbBusiness, "field 'rbBusiness'", RadioButton.class);
    target.mRbPersonal = findRequiredViewAsType(source, R.id.rbPersonal, "field 'rbPersonal'", RadioButton.class);
    target.mRdoGroup = findRequiredViewAsType(source, R.id.switchRadioButton, "field 'radioGroup'", RadioGroup.class);
    target.rvSunCategory = findRequiredViewAsType(source, R.id.rv_sub_category, "field 'rvSunCategory'", RecyclerView.class);
    target.tvStartLocation = findRequiredViewAsType(source, R.id.tv_start_location, "field 'tvStartLocation'", TextView.class);
    target.tvEndLocation = findRequiredViewAsType(source, R.id.tv_end_location, "field 'tvEndLocation'", TextView.class);
    view = findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'onStartDateClick'");
    target.tvStartDate = castView(view, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    tvStartDateView = view;
    // Debouncing drops a second click that arrives before the listener is re-enabled on the main
    // thread, so a quick double tap calls onStartDateClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartDateClick();
      }
    });
    view = findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onStartTimeClick'");
    target.tvStartTime = castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    tvStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartTimeClick();
      }
    });
    view = findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'onEndDateClick'");
    target.tvEndDate = castView(view, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    tvEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEndDateClick();
      }
    });
    view = findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onEndTimeClick'");
    target.tvEndTime = castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEndTimeClick();
      }
    });
    // Save, submit and delete use the same debounced forwarding, so a double tap landing inside
    // the debounce window runs each action only once.
    view = findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onSaveClick'");
    target.tvSave = castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
    view = findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onSubmitClick'");
    target.tvSubmit = castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
    view = findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onDeleteClick'");
    target.ivDelete = castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClick();
      }
    });
    target.tvTips = findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.llTime = findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    // The location rows have no activity field. The view is held only here so that unbind can
    // remove its listener.
    view = findRequiredView(source, R.id.ll_start_location, "method 'onStartLocationClick'");
    startLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartLocationClick();
      }
    });
    view = findRequiredView(source, R.id.ll_end_location, "method 'onEndLocationClick'");
    endLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEndLocationClick();
      }
    });
  }

  /**
   * Throws if called a second time, because target is cleared on the first call.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddDriveManuallyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbinding, the activity's view fields read null, so code that touches them later gets
    // null instead of a detached view.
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
    target.mRbBusiness = null;
    target.mRbPersonal = null;
    target.mRdoGroup = null;
    target.rvSunCategory = null;
    target.tvStartLocation = null;
    target.tvEndLocation = null;
    target.tvStartDate = null;
    target.tvStartTime = null;
    target.tvEndDate = null;
    target.tvEndTime = null;
    target.tvSave = null;
    target.tvSubmit = null;
    target.ivDelete = null;
    target.tvTips = null;
    target.llTime = null;

    // Each listener reaches the activity through target, so it is removed from its view before the
    // kept reference is dropped.
    tvStartDateView.setOnClickListener(null);
    tvStartDateView = null;
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndDateView.setOnClickListener(null);
    tvEndDateView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    startLocationView.setOnClickListener(null);
    startLocationView = null;
    endLocationView.setOnClickListener(null);
    endLocationView = null;
  }
}
