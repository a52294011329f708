/*
 * Looks up the four views of one car list row inside the given row view and stores them in the
 * holder's fields, and unbind sets them back to null. The constructor must run before the holder's
 * fields are read, and unbind works once only, since a second call throws.
 */
package com.zenmebex.swiftfinder.component.deviceadd;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class CarListAdapter$CarListItemHolder_ViewBinding implements Unbinder {
  private CarListAdapter.CarListItemHolder target;

  @UiThread
  public CarListAdapter$CarListItemHolder_ViewBinding(CarListAdapter.CarListItemHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source has no view with this id or the view is not of the given class;
    // the quoted field name only labels that error.
    target.tvNameTip = Utils.findRequiredViewAsType(source, R.id.id_tv_name_tip, "field 'tvNameTip'", TextView.class);
    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.id_iv_selected, "field 'ivSelected'", ImageView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.id_tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.tvDeviceAddress = Utils.findRequiredViewAsType(source, R.id.id_tv_device_address, "field 'tvDeviceAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarListAdapter.CarListItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNameTip = null;
    target.ivSelected = null;
    target.tvDeviceName = null;
    target.tvDeviceAddress = null;
  }
}
