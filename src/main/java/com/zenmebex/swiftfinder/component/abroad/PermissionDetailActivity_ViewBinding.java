/*
 * Binds the permission detail screen's six switches to their fields with ButterKnife helpers,
 * taking the window's decor view as root when only the activity is given. No click handlers are
 * attached here, so unbind only nulls the six fields. It throws IllegalStateException if an
 * earlier call already cleared target.
 */
package com.zenmebex.swiftfinder.component.abroad;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class PermissionDetailActivity_ViewBinding implements Unbinder {
  private PermissionDetailActivity target;

  @UiThread
  public PermissionDetailActivity_ViewBinding(PermissionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PermissionDetailActivity_ViewBinding(PermissionDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not a SwitchCompat;
    // the quoted string names the field in that message.
    target.switchSos = Utils.findRequiredViewAsType(source, R.id.switchSos, "field 'switchSos'", SwitchCompat.class);
    target.switchSendWhenLost = Utils.findRequiredViewAsType(source, R.id.switchSendWhenLost, "field 'switchSendWhenLost'", SwitchCompat.class);
    target.switchSendWhenShoot = Utils.findRequiredViewAsType(source, R.id.switchSendWhenShoot, "field 'switchSendWhenShoot'", SwitchCompat.class);
    target.switchNotification = Utils.findRequiredViewAsType(source, R.id.switchNotification, "field 'switchNotification'", SwitchCompat.class);
    target.switchCurrentLocation = Utils.findRequiredViewAsType(source, R.id.switchCurrentLocation, "field 'switchCurrentLocation'", SwitchCompat.class);
    target.switchSafetyZoneOutsideCurrentLocation = Utils.findRequiredViewAsType(source, R.id.switchSafetyZoneOutsideCurrentLocation, "field 'switchSafetyZoneOutsideCurrentLocation'", SwitchCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail fast.
    this.target = null;

    target.switchSos = null;
    target.switchSendWhenLost = null;
    target.switchSendWhenShoot = null;
    target.switchNotification = null;
    target.switchCurrentLocation = null;
    target.switchSafetyZoneOutsideCurrentLocation = null;
  }
}
