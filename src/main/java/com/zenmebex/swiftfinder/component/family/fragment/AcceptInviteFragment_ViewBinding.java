/*
 * Connects AcceptInviteFragment to its layout: the constructor looks up each view by id, stores it
 * in the matching fragment field, and makes the btn_accept view call accpet on a debounced click.
 * unbind reverses all of this once, clearing the fields and the click listener. A second call to
 * unbind throws.
 */
package com.zenmebex.swiftfinder.component.family.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AcceptInviteFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs; the null value is what marks the bindings as cleared.
   */
  private AcceptInviteFragment target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View acceptView;

  @UiThread
  public AcceptInviteFragment_ViewBinding(final AcceptInviteFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception when the id is absent or the view has another type, and
    // the quoted field name appears in the error message.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvCareYou = Utils.findRequiredViewAsType(source, R.id.tv_care_you, "field 'tvCareYou'", TextView.class);
    target.switchSos = Utils.findRequiredViewAsType(source, R.id.switch_sos, "field 'switchSos'", SwitchCompat.class);
    target.switchSendWhenLost = Utils.findRequiredViewAsType(source, R.id.switch_send_when_lost, "field 'switchSendWhenLost'", SwitchCompat.class);
    target.switchSendWhenShoot = Utils.findRequiredViewAsType(source, R.id.switch_send_when_shoot, "field 'switchSendWhenShoot'", SwitchCompat.class);
    target.switchNotification = Utils.findRequiredViewAsType(source, R.id.switch_notification, "field 'switchNotification'", SwitchCompat.class);
    target.switchCurrentLocation = Utils.findRequiredViewAsType(source, R.id.switch_current_location, "field 'switchCurrentLocation'", SwitchCompat.class);
    target.switchSafetyZoneOutsideCurrentLocation = Utils.findRequiredViewAsType(source, R.id.switch_safety_zone_outside_current_location, "field 'switchSafetyZoneOutsideCurrentLocation'", SwitchCompat.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_accept, "method 'accpet'");
    acceptView = view;
    // DebouncingOnClickListener ignores rapid repeated taps, which limits duplicate accept requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.accpet();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AcceptInviteFragment target = this.target;
    // Guards against a second unbind after the fields were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvCareYou = null;
    target.switchSos = null;
    target.switchSendWhenLost = null;
    target.switchSendWhenShoot = null;
    target.switchNotification = null;
    target.switchCurrentLocation = null;
    target.switchSafetyZoneOutsideCurrentLocation = null;

    // Removing the listener drops the reference to the fragment that the anonymous listener holds.
    acceptView.setOnClickListener(null);
    acceptView = null;
  }
}
