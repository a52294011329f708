/*
 * Binds the device-adding activity's views into its fields: scan status and progress, a
 * discovered-device list, an activation panel with a GIF view, and a step indicator of icons,
 * lines and labels. A text and a button both call onNotWorkClick through debouncing listeners. The
 * activity's fields are usable only after the constructor has run; unbind nulls them all and
 * detaches both listeners, and a second unbind throws.
 */
package com.zenmebex.swiftfinder.component.deviceadd;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

import pl.droidsonroids.gif.GifImageView;

public class NewSimplyAddDeviceActivity_ViewBinding implements Unbinder {
  private NewSimplyAddDeviceActivity target;

  /**
   * Both clickable views are kept here so that unbind can still remove their listeners after the
   * activity's fields are nulled.
   */
  private View tvNotWorkingView;
  private View btnNotWorkingView;
  @UiThread
  public NewSimplyAddDeviceActivity_ViewBinding(NewSimplyAddDeviceActivity target) {
    // Uses the window's decor view as root, so this must run after the activity's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewSimplyAddDeviceActivity_ViewBinding(NewSimplyAddDeviceActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if source lacks the id or the view is not of the named class,
    // which stops binding partway with the earlier fields already set.
    target.mDeviceImage = Utils.findRequiredViewAsType(source, R.id.id_iv_device_image, "field 'mDeviceImage'", ImageView.class);
    target.mDeviceName = Utils.findRequiredViewAsType(source, R.id.id_tv_scan_device_name, "field 'mDeviceName'", TextView.class);
    target.mScanStatus = Utils.findRequiredViewAsType(source, R.id.id_tv_scan_status, "field 'mScanStatus'", TextView.class);
    target.mScanProgress = Utils.findRequiredViewAsType(source, R.id.id_pb_scan_progress, "field 'mScanProgress'", ProgressBar.class);
    target.mTextDiscoverStatus = Utils.findRequiredViewAsType(source, R.id.id_tv_discover_status, "field 'mTextDiscoverStatus'", TextView.class);
    target.mImageDiscovering = Utils.findRequiredViewAsType(source, R.id.id_iv_discovering, "field 'mImageDiscovering'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.id_rv_device_list, "field 'recyclerView'", RecyclerView.class);
    target.rlActivate = Utils.findRequiredViewAsType(source, R.id.id_rl_activate, "field 'rlActivate'", RelativeLayout.class);
    target.ivGif = Utils.findRequiredViewAsType(source, R.id.id_iv_gif, "field 'ivGif'", GifImageView.class);
    target.ivDevice = Utils.findRequiredViewAsType(source, R.id.id_iv_device, "field 'ivDevice'", ImageView.class);
    target.tvFirst = Utils.findRequiredViewAsType(source, R.id.id_tv_first, "field 'tvFirst'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.id_tv_second, "field 'tvSecond'", TextView.class);
    target.ivActivateDevice = Utils.findRequiredViewAsType(source, R.id.id_iv_activate_device, "field 'ivActivateDevice'", ImageView.class);
    // The view is fetched once, untyped, so the same instance fills tvNotWorking after the
    // TextView cast and receives the click listener.
    view = Utils.findRequiredView(source, R.id.id_tv_not_working, "field 'tvNotWorking' and method 'onNotWorkClick'");
    target.tvNotWorking = Utils.castView(view, R.id.id_tv_not_working, "field 'tvNotWorking'", TextView.class);
    tvNotWorkingView  = view;
    // ButterKnife's debouncing listener drops clicks that arrive before the current one is handled
    // and the main thread has moved on, so a double tap does not run onNotWorkClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotWorkClick();
      }
    });
    target.tvThird = Utils.findRequiredViewAsType(source, R.id.id_tv_third, "field 'tvThird'", TextView.class);
    // flScan is typed RelativeLayout and bound to id_rl_scan, so the view under that id must be a
    // RelativeLayout.
    target.flScan = Utils.findRequiredViewAsType(source, R.id.id_rl_scan, "field 'flScan'", RelativeLayout.class);
    target.connTip = Utils.findRequiredViewAsType(source, R.id.id_conn_tip, "field 'connTip'", ConstraintLayout.class);
    target.ivPowerOn = Utils.findRequiredViewAsType(source, R.id.id_iv_power_on, "field 'ivPowerOn'", ImageView.class);
    // lineToConnDevice and lineToConnWifi are bound as plain View, so no type check applies to them.
    target.lineToConnDevice = Utils.findRequiredView(source, R.id.id_view_1, "field 'lineToConnDevice'");
    target.tvPowerOn = Utils.findRequiredViewAsType(source, R.id.id_tv_power_on, "field 'tvPowerOn'", TextView.class);
    target.ivConnDevice = Utils.findRequiredViewAsType(source, R.id.id_iv_conn_device, "field 'ivConnDevice'", ImageView.class);
    target.lineToConnWifi = Utils.findRequiredView(source, R.id.id_view_2, "field 'lineToConnWifi'");
    target.tvConnDevice = Utils.findRequiredViewAsType(source, R.id.id_tv_conn_device, "field 'tvConnDevice'", TextView.class);
    target.tvConnWifi = Utils.findRequiredViewAsType(source, R.id.id_tv_conn_wifi, "field 'tvConnWifi'", TextView.class);
    // The button reaches the same onNotWorkClick as tvNotWorking, so both views share one handler.
    view = Utils.findRequiredView(source, R.id.id_btn_not_working, "field 'btnNotWorking' and method 'onNotWorkClick'");
    target.btnNotWorking = Utils.castView(view, R.id.id_btn_not_working, "field 'btnNotWorking'", TextView.class);
    btnNotWorkingView  = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotWorkClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewSimplyAddDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind throw instead of running again.
    this.target = null;

    target.mDeviceImage = null;
    target.mDeviceName = null;
    target.mScanStatus = null;
    target.mScanProgress = null;
    target.mTextDiscoverStatus = null;
    target.mImageDiscovering = null;
    target.recyclerView = null;
    target.rlActivate = null;
    target.ivGif = null;
    target.ivDevice = null;
    target.tvFirst = null;
    target.tvSecond = null;
    target.ivActivateDevice = null;
    target.tvNotWorking = null;
    target.tvThird = null;
    target.flScan = null;
    target.connTip = null;
    target.ivPowerOn = null;
    target.lineToConnDevice = null;
    target.tvPowerOn = null;
    target.ivConnDevice = null;
    target.lineToConnWifi = null;
    target.tvConnDevice = null;
    target.tvConnWifi = null;
    target.btnNotWorking = null;

    // The listeners are removed through the saved views because the activity's fields were just
    // nulled; this drops the closures' hold on the activity.
    tvNotWorkingView.setOnClickListener(null);
    tvNotWorkingView = null;
    btnNotWorkingView.setOnClickListener(null);
    btnNotWorkingView = null;
  }
}
