/*
 * Finds the six views of one nearby-device row inside the row view and stores them in the holder,
 * and unbind sets them back to null. A missing id or a wrong view class throws in the constructor,
 * and a second unbind throws because target is already null.
 */
package com.zenmebex.swiftfinder.component.deviceadd;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class NearbyDeviceListAdapter$DeviceViewHolder_ViewBinding implements Unbinder {
  private NearbyDeviceListAdapter.DeviceViewHolder target;

  @UiThread
  public NearbyDeviceListAdapter$DeviceViewHolder_ViewBinding(
      NearbyDeviceListAdapter.DeviceViewHolder target, View source) {
    this.target = target;

    target.ivDevice = Utils.findRequiredViewAsType(source, R.id.id_iv_device, "field 'ivDevice'", ImageView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.id_tv_device_name, "field 'tvDeviceName'", TextView.class);
    // id_rl_device must be a RelativeLayout; the adapter sets the row click listener on this view.
    target.rlDevice = Utils.findRequiredViewAsType(source, R.id.id_rl_device, "field 'rlDevice'", RelativeLayout.class);
    target.ivSignal = Utils.findRequiredViewAsType(source, R.id.id_iv_signal, "field 'ivSignal'", ImageView.class);
    target.tvDeviceId = Utils.findRequiredViewAsType(source, R.id.id_tv_device_id, "field 'tvDeviceId'", TextView.class);
    target.tvDeviceStatus = Utils.findRequiredViewAsType(source, R.id.id_tv_device_status, "field 'tvDeviceStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyDeviceListAdapter.DeviceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a later unbind fail at once instead of nulling the fields again.
    this.target = null;

    target.ivDevice = null;
    target.tvDeviceName = null;
    target.rlDevice = null;
    target.ivSignal = null;
    target.tvDeviceId = null;
    target.tvDeviceStatus = null;
  }
}
