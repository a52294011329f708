/*
 * Fills the thirteen view fields of a ParkingViewHolder from its inflated row by id, with each
 * view cast to the field's type, and on unbind nulls all of them along with its own holder
 * reference. A missing or mistyped view makes the constructor throw, and the error text names the
 * field.
 */
package com.zenmebex.swiftfinder.component.things;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.view.ThingsActionView;

public class ThingListAdapter$ParkingViewHolder_ViewBinding implements Unbinder {
  private ThingListAdapter.ParkingViewHolder target;

  @UiThread
  public ThingListAdapter$ParkingViewHolder_ViewBinding(ThingListAdapter.ParkingViewHolder target,
      View source) {
    this.target = target;

    target.bgPicture = Utils.findRequiredViewAsType(source, R.id.bg_picture, "field 'bgPicture'", ImageView.class);
    target.ivShareStatus = Utils.findRequiredViewAsType(source, R.id.iv_share_status, "field 'ivShareStatus'", ImageView.class);
    target.tvVoltage = Utils.findRequiredViewAsType(source, R.id.tv_voltage, "field 'tvVoltage'", TextView.class);
    target.leftTriangle = Utils.findRequiredViewAsType(source, R.id.left_triangle, "field 'leftTriangle'", ImageView.class);
    // The id here is singnal while the field is signal. Only the id has to match the layout, and
    // the field name is used just for the error text.
    target.signal = Utils.findRequiredViewAsType(source, R.id.singnal, "field 'signal'", ImageView.class);
    target.ivTime = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'ivTime'", ImageView.class);
    target.ivDriving = Utils.findRequiredViewAsType(source, R.id.iv_driving, "field 'ivDriving'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.expiryTime = Utils.findRequiredViewAsType(source, R.id.expiry_time, "field 'expiryTime'", TextView.class);
    // The action panel is bound like the plain views. The adapter later shows it, hides it and
    // animates it through this field.
    target.thingsActionView = Utils.findRequiredViewAsType(source, R.id.things_action_view, "field 'thingsActionView'", ThingsActionView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThingListAdapter.ParkingViewHolder target = this.target;
    // unbind may run only once. After the first call target is null and any later call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgPicture = null;
    target.ivShareStatus = null;
    target.tvVoltage = null;
    target.leftTriangle = null;
    target.signal = null;
    target.ivTime = null;
    target.ivDriving = null;
    target.name = null;
    target.tvTime = null;
    target.ivLocation = null;
    target.location = null;
    target.expiryTime = null;
    target.thingsActionView = null;
  }
}
