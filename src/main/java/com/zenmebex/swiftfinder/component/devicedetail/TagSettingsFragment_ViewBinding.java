/*
 * Connects TagSettingsFragment's annotated fields to views in its inflated layout and sends clicks
 * to its handler methods. The constructor finds each required view by id, assigns it to the
 * fragment's field, and for clickable views keeps its own reference and installs a listener that
 * calls the matching method. unbind undoes this once: it nulls the fragment's view fields,
 * detaches every listener and drops its references.
 */
package com.zenmebex.swiftfinder.component.devicedetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.view.SettingItemView;

public class TagSettingsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private TagSettingsFragment target;

  /**
   * Clickable views are held here so unbind can detach their listeners after the fragment's fields
   * are cleared.
   */
  private View sivRingtoneView;

  private View sivQrfindView;

  private View rlDoubleClickView;

  private View itemResetDeviceView;

  private View activeSwitchView;

  private View sivGoogleAssistantView;

  @UiThread
  public TagSettingsFragment_ViewBinding(final TagSettingsFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has the wrong type; the string names the field in
    // that error.
    target.itemDeviceDetail = Utils.findRequiredViewAsType(source, R.id.item_device_detail, "field 'itemDeviceDetail'", SettingItemView.class);
    View view;
    // One lookup serves both the field and the click method bound to the same id.
    view = Utils.findRequiredView(source, R.id.siv_ringtone, "field 'sivRingtone' and method 'onSivRingtoneClicked'");
    target.sivRingtone = Utils.castView(view, R.id.siv_ringtone, "field 'sivRingtone'", SettingItemView.class);
    sivRingtoneView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap opens the ringtone screen
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSivRingtoneClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.siv_qrfind, "field 'sivQrfind' and method 'onQrFindClicked'");
    target.sivQrfind = Utils.castView(view, R.id.siv_qrfind, "field 'sivQrfind'", SettingItemView.class);
    sivQrfindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQrFindClicked();
      }
    });
    target.tvDoubleClickState = Utils.findRequiredViewAsType(source, R.id.tv_double_click_state, "field 'tvDoubleClickState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_double_click, "field 'rl_double_click' and method 'onTagDoubleClicked'");
    target.rl_double_click = Utils.castView(view, R.id.rl_double_click, "field 'rl_double_click'", RelativeLayout.class);
    rlDoubleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTagDoubleClicked();
      }
    });
    target.rlActiveSound = Utils.findRequiredViewAsType(source, R.id.active_sound, "field 'rlActiveSound'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.item_reset_device, "field 'itemResetDevice' and method 'onResetClick'");
    target.itemResetDevice = Utils.castView(view, R.id.item_reset_device, "field 'itemResetDevice'", SettingItemView.class);
    itemResetDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetClick();
      }
    });
    // The switch's click is routed to activeSound, which reads the switch's new checked state.
    view = Utils.findRequiredView(source, R.id.active_switch, "field 'activeSwitch' and method 'activeSound'");
    target.activeSwitch = Utils.castView(view, R.id.active_switch, "field 'activeSwitch'", SwitchCompat.class);
    activeSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activeSound();
      }
    });
    target.customizeDoubleTagBtn = Utils.findRequiredViewAsType(source, R.id.ll_customize_double_tag_btn, "field 'customizeDoubleTagBtn'", LinearLayout.class);
    // Bound only for its click; the fragment has no field for this view.
    view = Utils.findRequiredView(source, R.id.siv_google_assistant, "method 'onSivGoogleAssistantClicked'");
    sivGoogleAssistantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSivGoogleAssistantClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TagSettingsFragment target = this.target;
    // A second call fails fast instead of touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the fragment from holding views of a destroyed layout.
    target.itemDeviceDetail = null;
    target.sivRingtone = null;
    target.sivQrfind = null;
    target.tvDoubleClickState = null;
    target.rl_double_click = null;
    target.rlActiveSound = null;
    target.itemResetDevice = null;
    target.activeSwitch = null;
    target.customizeDoubleTagBtn = null;

    // Each listener captures the fragment, so detaching it breaks that reference from the view.
    sivRingtoneView.setOnClickListener(null);
    sivRingtoneView = null;
    sivQrfindView.setOnClickListener(null);
    sivQrfindView = null;
    rlDoubleClickView.setOnClickListener(null);
    rlDoubleClickView = null;
    itemResetDeviceView.setOnClickListener(null);
    itemResetDeviceView = null;
    activeSwitchView.setOnClickListener(null);
    activeSwitchView = null;
    sivGoogleAssistantView.setOnClickListener(null);
    sivGoogleAssistantView = null;
  }
}
