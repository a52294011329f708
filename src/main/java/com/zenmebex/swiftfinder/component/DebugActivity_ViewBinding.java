/*
 * Binds DebugActivity's four switches and two clickable rows, then undoes the binding in unbind.
 * Each switch gets a plain CompoundButton.OnCheckedChangeListener that passes the button and its
 * new state to the matching handler. The umeng and umeng_log rows get debouncing click listeners
 * that call no-argument methods. Every view that receives a listener is also stored here, so
 * unbind can detach it after clearing the activity's fields.
 */
package com.zenmebex.swiftfinder.component;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.view.SettingItemView;

public class DebugActivity_ViewBinding implements Unbinder {
  private DebugActivity target;

  /**
   * Holds enable_drive so unbind can remove its checked listener; the other view fields do the
   * same, in order, for show_map_line, umeng, show_more_history, show_device_battery and
   * umeng_log.
   */
  private View view2131296613;

  private View view2131297463;

  private View view2131297985;

  private View view2131297464;

  private View view2131297462;

  private View view2131297447;

  @UiThread
  public DebugActivity_ViewBinding(DebugActivity target) {
    // Uses the decor view as the search root, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DebugActivity_ViewBinding(final DebugActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.enable_drive, "field 'enableDrive' and method 'onEnableDrvieChecked'");
    target.enableDrive = Utils.castView(view, R.id.enable_drive, "field 'enableDrive'", SwitchCompat.class);
    // The cast to CompoundButton holds because the view was just cast to SwitchCompat. Checked
    // listeners are not debounced, so every state change reaches the handler, including one made
    // by setChecked in code; DebugActivity's restoringDrive flag relies on this.
    view2131296613 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onEnableDrvieChecked(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.show_map_line, "field 'showMapLine' and method 'onShowMapLineChecked'");
    target.showMapLine = Utils.castView(view, R.id.show_map_line, "field 'showMapLine'", SwitchCompat.class);
    view2131297463 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onShowMapLineChecked(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.umeng, "field 'umeng' and method 'onUmengClicked'");
    // umeng is a SettingItemView rather than a switch, so it takes a click listener instead of a
    // checked one.
    target.umeng = Utils.castView(view, R.id.umeng, "field 'umeng'", SettingItemView.class);
    view2131297985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUmengClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.show_more_history, "field 'showMoreHistory' and method 'onShowMoreHistoryChecked'");
    target.showMoreHistory = Utils.castView(view, R.id.show_more_history, "field 'showMoreHistory'", SwitchCompat.class);
    view2131297464 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onShowMoreHistoryChecked(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.show_device_battery, "field 'showDeviceBattery' and method 'onShowDeviceBatteryChecked'");
    target.showDeviceBattery = Utils.castView(view, R.id.show_device_battery, "field 'showDeviceBattery'", SwitchCompat.class);
    view2131297462 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onShowDeviceBatteryChecked(p0, p1);
      }
    });
    // umeng_log is looked up only for its click handler and is never stored on the activity.
    view = Utils.findRequiredView(source, R.id.umeng_log, "method 'onViewClicked'");
    view2131297447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DebugActivity target = this.target;
    // Throws on a second unbind, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared first; the private view fields below are still needed to
    // detach the listeners.
    target.enableDrive = null;
    target.showMapLine = null;
    target.umeng = null;
    target.showMoreHistory = null;
    target.showDeviceBattery = null;

    ((CompoundButton) view2131296613).setOnCheckedChangeListener(null);
    view2131296613 = null;
    ((CompoundButton) view2131297463).setOnCheckedChangeListener(null);
    view2131297463 = null;
    // Switch views must be cast back to CompoundButton to clear their checked listener, while the
    // clickable rows clear their click listener directly.
    view2131297985.setOnClickListener(null);
    view2131297985 = null;
    ((CompoundButton) view2131297464).setOnCheckedChangeListener(null);
    view2131297464 = null;
    ((CompoundButton) view2131297462).setOnCheckedChangeListener(null);
    view2131297462 = null;
    view2131297447.setOnClickListener(null);
    view2131297447 = null;
  }
}
