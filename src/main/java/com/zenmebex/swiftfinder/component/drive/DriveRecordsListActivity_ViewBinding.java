/*
 * Connects DriveRecordsListActivity's annotated view fields and click methods to the views in its
 * layout, and removes those links again. The one-argument constructor searches the window's decor
 * view; the two-argument one looks up each id in the given source and fails if a required view is
 * missing or has the wrong type. unbind clears the fields and listeners and may run only once per
 * binding.
 */
package com.zenmebex.swiftfinder.component.drive;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zenmebex.swiftfinder.R;

public class DriveRecordsListActivity_ViewBinding implements Unbinder {
  private DriveRecordsListActivity target;

  /**
   * Kept only so that unbind can remove the click listeners from these three views.
   */
  private View ivBackView;

  private View tvCarNameView;

  private View llCalendarView;

  @UiThread
  public DriveRecordsListActivity_ViewBinding(DriveRecordsListActivity target) {
    // Uses the whole window as the search root, so it must run after the activity's content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriveRecordsListActivity_ViewBinding(final DriveRecordsListActivity target, View source) {
    this.target = target;

    target.vpContainer = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'vpContainer'", ViewPager.class);
    target.trackView = Utils.findRequiredViewAsType(source, R.id.track_view, "field 'trackView'", TabLayout.class);
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBackClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive right after one it has handled,
    // so a fast double tap does not finish the screen or open a dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car_name, "field 'tvCarName' and method 'onCarNameClick'");
    target.tvCarName = Utils.castView(view, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
    tvCarNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCarNameClick();
      }
    });
    // The calendar icon gets no listener here; initCarName assigns its click action at runtime.
    target.ivCalendar = Utils.findRequiredViewAsType(source, R.id.iv_calendar, "field 'ivCalendar'", ImageView.class);
    target.tvDrives = Utils.findRequiredViewAsType(source, R.id.tv_drives, "field 'tvDrives'", TextView.class);
    target.tvDriveMiles = Utils.findRequiredViewAsType(source, R.id.tv_drive_miles, "field 'tvDriveMiles'", TextView.class);
    target.tvDriveMoney = Utils.findRequiredViewAsType(source, R.id.tv_drive_money, "field 'tvDriveMoney'", TextView.class);
    target.tvCalendar = Utils.findRequiredViewAsType(source, R.id.tv_calendar, "field 'tvCalendar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_calendar, "field 'llCalendar' and method 'onCalendarClick'");
    target.llCalendar = Utils.castView(view, R.id.ll_calendar, "field 'llCalendar'", RelativeLayout.class);
    llCalendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCalendarClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DriveRecordsListActivity target = this.target;
    // A second call throws, because target is set to null at the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpContainer = null;
    target.trackView = null;
    target.ivCar = null;
    target.ivBack = null;
    target.tvCarName = null;
    target.ivCalendar = null;
    target.tvDrives = null;
    target.tvDriveMiles = null;
    target.tvDriveMoney = null;
    target.tvCalendar = null;
    target.llCalendar = null;

    // Removing the listeners drops their reference to the activity, so the views no longer call
    // into it after unbinding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvCarNameView.setOnClickListener(null);
    tvCarNameView = null;
    llCalendarView.setOnClickListener(null);
    llCalendarView = null;
  }
}
