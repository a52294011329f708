/*
 * Connects ParkingDetailsActivity's fields to views in its layout and sends clicks on the device
 * image, close icon and edit icon to the activity's onClick. The constructor performs every lookup
 * against one root view and stores results directly on the target's fields. It also keeps its own
 * references to the three clickable views. unbind nulls the target's fields and removes those
 * listeners, and may run only once per binder.
 */
package com.zenmebex.swiftfinder.component.devicedetail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.view.CompassView;
import com.zenmebex.swiftfinder.view.indicator.TrackIndicatorView;

/**
 * Holds the bound activity until unbind; a null value marks the bindings as cleared.
 */
public class ParkingDetailsActivity_ViewBinding implements Unbinder {
  private ParkingDetailsActivity target;

  /**
   * Each clickable view is held here as well as on the target, so unbind can still remove its
   * listener after the target's field is nulled.
   */
  private View imageDeviceView;

  private View ivCloseView;

  private View ivEditView;

  @UiThread
  public ParkingDetailsActivity_ViewBinding(ParkingDetailsActivity target) {
    // The decor view covers the entire window, so views anywhere in the activity's layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views without click handling use a typed lookup in one step. Views with a handler are first
   * fetched as plain views, then cast to their field type, then given a listener. Any missing id
   * or wrong type makes construction fail.
   */
  @UiThread
  public ParkingDetailsActivity_ViewBinding(final ParkingDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The device image is both a field and a click target; its debounced listener forwards the
    // clicked view to onClick, which must branch on the view's id.
    view = Utils.findRequiredView(source, R.id.image_device, "field 'imageDevice' and method 'onClick'");
    target.imageDevice = Utils.castView(view, R.id.image_device, "field 'imageDevice'", ImageView.class);
    imageDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These lookups only fill fields; none of these views gets a listener here, so any clicks on
    // them must be handled elsewhere.
    target.layoutImage = Utils.findRequiredViewAsType(source, R.id.layout_image, "field 'layoutImage'", RelativeLayout.class);
    target.progressSignalStrength = Utils.findRequiredViewAsType(source, R.id.progress_signal_strength, "field 'progressSignalStrength'", ProgressBar.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", LinearLayout.class);
    target.statusBarPlaceholder = Utils.findRequiredViewAsType(source, R.id.status_bar_placeholder, "field 'statusBarPlaceholder'", RelativeLayout.class);
    target.editLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout, "field 'editLayout'", RelativeLayout.class);
    target.frameLayoutRoot = Utils.findRequiredViewAsType(source, R.id.frameLayoutRoot, "field 'frameLayoutRoot'", FrameLayout.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    // The field types TrackIndicatorView, ViewPager and CompassView must match the layout's
    // declared classes, or the typed lookup fails.
    target.trackView = Utils.findRequiredViewAsType(source, R.id.track_view, "field 'trackView'", TrackIndicatorView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.compassView = Utils.findRequiredViewAsType(source, R.id.compass_view, "field 'compassView'", CompassView.class);
    target.tvMeters = Utils.findRequiredViewAsType(source, R.id.tv_meters, "field 'tvMeters'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    // The close icon follows the same pattern as the device image: a stored field, a retained view
    // and a debounced forward to onClick.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The edit icon is the third and last click target; all three share the single onClick method
    // on the activity.
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onClick'");
    target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    ivEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ParkingDetailsActivity target = this.target;
    // A second unbind throws instead of silently repeating the cleanup.
    if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
    }

    // Cleared before the fields, so even a partial failure below leaves the binder marked as
    // cleared.
    this.target = null;

    // Nulling every bound field releases the activity's references to its views; code that runs
    // after unbind must not read them.
    target.imageDevice = null;
    target.layoutImage = null;
    target.progressSignalStrength = null;
    target.layoutMain = null;
    target.statusBarPlaceholder = null;
    target.editLayout = null;
    target.frameLayoutRoot = null;
    target.tvDeviceName = null;
    target.trackView = null;
    target.viewPager = null;
    target.compassView = null;
    target.tvMeters = null;
    target.tvUnit = null;
    target.ivClose = null;
    target.ivEdit = null;

    // Removing each listener breaks the path from the view back to the activity through the
    // anonymous class, and the retained view reference is dropped afterward.
    imageDeviceView.setOnClickListener(null);
    imageDeviceView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivEditView.setOnClickListener(null);
    ivEditView = null;
  }
}
