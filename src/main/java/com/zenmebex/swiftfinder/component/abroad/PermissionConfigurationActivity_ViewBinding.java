/*
 * Wires the permission configuration screen to its layout with ButterKnife helpers. The
 * two-argument constructor finds eleven required views by id, casting each to its field type, and
 * sends debounced clicks on the emergency configuration row to onEmergencyClicked. The
 * one-argument constructor uses the activity window's decor view as root, so the views are found
 * only once the layout is in that window. unbind nulls every bound field and the row's listener,
 * and throws if called again.
 */
package com.zenmebex.swiftfinder.component.abroad;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PermissionConfigurationActivity_ViewBinding implements Unbinder {
  private PermissionConfigurationActivity target;

  /**
   * Held only so unbind can remove the click listener set on it.
   */
  private View viewEmergencyConfiguration;

  @UiThread
  public PermissionConfigurationActivity_ViewBinding(PermissionConfigurationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PermissionConfigurationActivity_ViewBinding(
      final PermissionConfigurationActivity target, View source) {
    this.target = target;

    // Any id missing from the layout makes its lookup throw, with the quoted string naming the
    // field or method in the message.
    View view;
    target.ivSos = Utils.findRequiredViewAsType(source, R.id.ivSos, "field 'ivSos'", ImageView.class);
    target.ivSendWhenLost = Utils.findRequiredViewAsType(source, R.id.ivSendWhenLost, "field 'ivSendWhenLost'", ImageView.class);
    target.ivSendWhenShoot = Utils.findRequiredViewAsType(source, R.id.ivSendWhenShoot, "field 'ivSendWhenShoot'", ImageView.class);
    target.ivNotification = Utils.findRequiredViewAsType(source, R.id.ivNotification, "field 'ivNotification'", ImageView.class);
    target.ivCurrentLocation = Utils.findRequiredViewAsType(source, R.id.ivCurrentLocation, "field 'ivCurrentLocation'", ImageView.class);
    target.ivSafetyZoneOutsideCurrentLocation = Utils.findRequiredViewAsType(source, R.id.ivSafetyZoneOutsideCurrentLocation, "field 'ivSafetyZoneOutsideCurrentLocation'", ImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.rvEmergency = Utils.findRequiredViewAsType(source, R.id.rvEmergency, "field 'rvEmergency'", RecyclerView.class);
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.tvVipDeadline = Utils.findRequiredViewAsType(source, R.id.tvVipDeadline, "field 'tvVipDeadline'", TextView.class);
    // The row has no field of its own; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.llEmergencyConfiguration, "method 'onEmergencyClicked'");
    viewEmergencyConfiguration = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEmergencyClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionConfigurationActivity target = this.target;
    // Guards against a second unbind, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSos = null;
    target.ivSendWhenLost = null;
    target.ivSendWhenShoot = null;
    target.ivNotification = null;
    target.ivCurrentLocation = null;
    target.ivSafetyZoneOutsideCurrentLocation = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.rvEmergency = null;
    target.view_line = null;
    target.tvVipDeadline = null;

    viewEmergencyConfiguration.setOnClickListener(null);
    viewEmergencyConfiguration = null;
  }
}
