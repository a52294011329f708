/*
 * Connects a ParkingNoDeviceViewHolder to its row: the constructor finds six views by id and
 * writes them into the holder's fields, and unbind nulls the same six fields. The binding holds
 * the holder only until unbind.
 */
package com.zenmebex.swiftfinder.component.things;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.view.ThingsActionView;

public class ThingListAdapter$ParkingNoDeviceViewHolder_ViewBinding implements Unbinder {
  private ThingListAdapter.ParkingNoDeviceViewHolder target;

  @UiThread
  public ThingListAdapter$ParkingNoDeviceViewHolder_ViewBinding(
      ThingListAdapter.ParkingNoDeviceViewHolder target, View source) {
    this.target = target;

    target.bgPicture = Utils.findRequiredViewAsType(source, R.id.bg_picture, "field 'bgPicture'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.leftTriangle = Utils.findRequiredViewAsType(source, R.id.left_triangle, "field 'leftTriangle'", ImageView.class);
    target.rlNoBleobject = Utils.findRequiredViewAsType(source, R.id.rl_no_bleobject, "field 'rlNoBleobject'", RelativeLayout.class);
    // The view under things_action_view must be a ThingsActionView or a subclass of it, or the
    // typed lookup throws when the holder is created.
    target.thingsActionView = Utils.findRequiredViewAsType(source, R.id.things_action_view, "field 'thingsActionView'", ThingsActionView.class);
    target.ivShareStatus = Utils.findRequiredViewAsType(source, R.id.iv_share_status, "field 'ivShareStatus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThingListAdapter.ParkingNoDeviceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so calling unbind again throws instead of touching
    // the holder a second time.
    this.target = null;

    target.bgPicture = null;
    target.name = null;
    target.leftTriangle = null;
    target.rlNoBleobject = null;
    target.thingsActionView = null;
    target.ivShareStatus = null;
  }
}
