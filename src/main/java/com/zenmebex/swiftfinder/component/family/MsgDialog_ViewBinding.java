/*
 * Finds placeView in MsgDialog's layout by id and type, throwing if it is absent, and nulls it on
 * unbind; a second unbind throws IllegalStateException.
 */
package com.zenmebex.swiftfinder.component.family;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class MsgDialog_ViewBinding implements Unbinder {
  private MsgDialog target;

  @UiThread
  public MsgDialog_ViewBinding(MsgDialog target, View source) {
    this.target = target;

    target.placeView = Utils.findRequiredViewAsType(source, R.id.place_view, "field 'placeView'", PlaceMsgView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.placeView = null;
  }
}
