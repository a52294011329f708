/*
 * Connects ParkingSettingsActivity to its layout. The constructor finds each required view under a
 * root view (the window's decor view by default) and stores it in the matching activity field. It
 * gives each clickable view a listener that forwards to target.onClick(). A private field keeps
 * each clickable view so that unbind() can later remove its listener, and unbind() also nulls the
 * activity's view fields. Binding must happen after the activity's layout is in place, because a
 * lookup of an absent id throws.
 */
package com.zenmebex.swiftfinder.component.settings;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class ParkingSettingsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(). Once it is null, the bindings are gone and
   * unbind() refuses to run again.
   */
  private ParkingSettingsActivity target;

  private View indoorParkingAlertView;

  private View parkingConfNotificationView;

  private View parkingEditReminderView;

  private View aboutToExpireNotificationView;

  private View expiredNotificationView;

  private View layoutResetSnoozeTimeView;

  private View buttonMinusView;

  private View buttonPlusView;

  /**
   * Holds the view_4f8 view, which has a click handler but no activity field.
   */
  private View onClickView;

  @UiThread
  public ParkingSettingsActivity_ViewBinding(ParkingSettingsActivity target) {
    // Searches the whole window, so each id only has to be present somewhere in the activity's
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParkingSettingsActivity_ViewBinding(final ParkingSettingsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this field and method when the id is
    // absent. castView throws when the view found is not a SwitchCompat.
    view = Utils.findRequiredView(source, R.id.switch_indoor_parking_alert, "field 'mSwitchIndoorParkingAlert' and method 'onClick'");
    target.mSwitchIndoorParkingAlert = Utils.castView(view, R.id.switch_indoor_parking_alert, "field 'mSwitchIndoorParkingAlert'", SwitchCompat.class);
    indoorParkingAlertView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // has run on the main thread, so fast repeated taps reach onClick() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same onClick(), which uses the view's id to tell the
        // controls apart.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_parking_conf_notification, "field 'mSwitchParkingConfNotification' and method 'onClick'");
    target.mSwitchParkingConfNotification = Utils.castView(view, R.id.switch_parking_conf_notification, "field 'mSwitchParkingConfNotification'", SwitchCompat.class);
    parkingConfNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_parking_edit_reminder, "field 'mSwitchParkingEditReminder' and method 'onClick'");
    target.mSwitchParkingEditReminder = Utils.castView(view, R.id.switch_parking_edit_reminder, "field 'mSwitchParkingEditReminder'", SwitchCompat.class);
    parkingEditReminderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The text view is only looked up and gets no listener, so no private field is kept for it and
    // unbind() only nulls the activity's reference.
    target.mTextExpireMinutes = Utils.findRequiredViewAsType(source, R.id.text_expire_minutes, "field 'mTextExpireMinutes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.switch_about_to_expire_notification, "field 'mSwitchAboutToExpireNotification' and method 'onClick'");
    target.mSwitchAboutToExpireNotification = Utils.castView(view, R.id.switch_about_to_expire_notification, "field 'mSwitchAboutToExpireNotification'", SwitchCompat.class);
    aboutToExpireNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_expired_notification, "field 'mSwitchExpiredNotification' and method 'onClick'");
    target.mSwitchExpiredNotification = Utils.castView(view, R.id.switch_expired_notification, "field 'mSwitchExpiredNotification'", SwitchCompat.class);
    expiredNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_reset_snooze_time, "field 'mlayoutResetSnoozeTime' and method 'onClick'");
    target.mlayoutResetSnoozeTime = Utils.castView(view, R.id.layout_reset_snooze_time, "field 'mlayoutResetSnoozeTime'", RelativeLayout.class);
    layoutResetSnoozeTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_minus, "field 'mButtonMinus' and method 'onClick'");
    target.mButtonMinus = Utils.castView(view, R.id.button_minus, "field 'mButtonMinus'", Button.class);
    buttonMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_plus, "field 'mButtonPlus' and method 'onClick'");
    target.mButtonPlus = Utils.castView(view, R.id.button_plus, "field 'mButtonPlus'", Button.class);
    buttonPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a listener is attached here. No activity field receives this view, so it is reachable
    // only through onClickView.
    view = Utils.findRequiredView(source, R.id.view_4f8, "method 'onClick'");
    onClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ParkingSettingsActivity target = this.target;
    // target is read and cleared before any other work, so a repeated call stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views. Code that touches these fields after unbind()
    // will find them null.
    target.mSwitchIndoorParkingAlert = null;
    target.mSwitchParkingConfNotification = null;
    target.mSwitchParkingEditReminder = null;
    target.mTextExpireMinutes = null;
    target.mSwitchAboutToExpireNotification = null;
    target.mSwitchExpiredNotification = null;
    target.mlayoutResetSnoozeTime = null;
    target.mButtonMinus = null;
    target.mButtonPlus = null;

    // Each anonymous listener captures target. It is detached from its view before the field is
    // cleared, so the view no longer leads back to the activity through it.
    indoorParkingAlertView.setOnClickListener(null);
    indoorParkingAlertView = null;
    parkingConfNotificationView.setOnClickListener(null);
    parkingConfNotificationView = null;
    parkingEditReminderView.setOnClickListener(null);
    parkingEditReminderView = null;
    aboutToExpireNotificationView.setOnClickListener(null);
    aboutToExpireNotificationView = null;
    expiredNotificationView.setOnClickListener(null);
    expiredNotificationView = null;
    layoutResetSnoozeTimeView.setOnClickListener(null);
    layoutResetSnoozeTimeView = null;
    buttonMinusView.setOnClickListener(null);
    buttonMinusView = null;
    buttonPlusView.setOnClickListener(null);
    buttonPlusView = null;
    onClickView.setOnClickListener(null);
    onClickView = null;
  }
}
