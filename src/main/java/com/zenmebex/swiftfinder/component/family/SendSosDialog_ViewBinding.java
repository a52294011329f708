/*
 * Sets SendSosDialog's placeView from the required place_view child of the inflated view, and
 * throws if it is absent or not a PlaceMsgView. unbind nulls it again and throws on a second call.
 */
package com.zenmebex.swiftfinder.component.family;

import com.zenmebex.swiftfinder.R;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SendSosDialog_ViewBinding implements Unbinder {
  private SendSosDialog target;

  @UiThread
  public SendSosDialog_ViewBinding(SendSosDialog target, View source) {
    this.target = target;

    target.placeView = Utils.findRequiredViewAsType(source, R.id.place_view, "field 'placeView'", PlaceMsgView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendSosDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.placeView = null;
  }
}
