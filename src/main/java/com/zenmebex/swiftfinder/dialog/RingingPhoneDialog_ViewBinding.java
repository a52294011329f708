/*
 * Binds a RingingPhoneDialog's image, name, device-id and stop views from a root view and routes
 * debounced taps on the stop view to onStopClick. unbind nulls those fields, detaches the stop
 * listener and throws if called twice.
 */
package com.zenmebex.swiftfinder.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RingingPhoneDialog_ViewBinding implements Unbinder {
  private RingingPhoneDialog target;

  private View stopView;

  /**
   * Uses the window's decor view as the root. It contains whatever setContentView installed, so
   * this must run after the content is set.
   */
  @UiThread
  public RingingPhoneDialog_ViewBinding(RingingPhoneDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RingingPhoneDialog_ViewBinding(RingingPhoneDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view's type differs from the field's type.
    target.ivObjectImage = Utils.findRequiredViewAsType(source, R.id.iv_object_image, "field 'ivObjectImage'", CircleImageView.class);
    target.tvObjectName = Utils.findRequiredViewAsType(source, R.id.tv_object_name, "field 'tvObjectName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_stop, "field 'tvStop' and method 'onStopClick'");
    target.tvStop = Utils.castView(view, R.id.tv_stop, "field 'tvStop'", TextView.class);
    stopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStopClick();
      }
    });
    target.tvDeviceId = Utils.findRequiredViewAsType(source, R.id.tv_device_id, "field 'tvDeviceId'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RingingPhoneDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivObjectImage = null;
    target.tvObjectName = null;
    target.tvStop = null;
    target.tvDeviceId = null;

    // Detaching the listener releases its reference to the dialog.
    stopView.setOnClickListener(null);
    stopView = null;
  }
}
