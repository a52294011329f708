/*
 * Connects a CarLocatorFragment to the views under a given layout root. The constructor looks up
 * each required view by id, stores it in the fragment's fields, and attaches click listeners that
 * forward to the fragment's handler methods. Views that get a listener are also kept in this
 * object's own fields so unbind can detach them later. The fragment owns the view fields, and this
 * object owns the listener references. unbind must follow construction exactly once; afterwards
 * the fragment's view fields are null and every listener set here is removed.
 */
package com.zenmebex.swiftfinder.component.devicedetail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.view.RoundImageView;

public class CarLocatorFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bound views. It is null once unbind has run, which is how a
   * repeated unbind is detected.
   */
  private CarLocatorFragment target;

  /**
   * Views that received a click listener below are held here only so unbind can reset their
   * listeners. Views that are only looked up are not stored in this object.
   */
  private View ivTakePhotoView;

  private View tvSetTimerView;

  private View imageMapviewHolderView;

  private View imageSatelliteStatusView;

  private View tvLocationDetailsView;

  private View imageMapViewZoomView;

  private View ivShareLocationView;

  private View ivHistoryLocationView;

  private View locationDetailCameraView;

  /**
   * Must run on the main thread. If an id is missing from source, or its view has a different
   * type, the lookup helpers throw. A layout lacking one of these ids therefore fails here rather
   * than leaving a null field.
   */
  @UiThread
  public CarLocatorFragment_ViewBinding(final CarLocatorFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the handler, and it is used in the error message
    // when the view is absent.
    view = Utils.findRequiredView(source, R.id.iv_take_photo, "field 'ivTakePhoto' and method 'onClick'");
    target.ivTakePhoto = Utils.castView(view, R.id.iv_take_photo, "field 'ivTakePhoto'", RoundImageView.class);
    ivTakePhotoView = view;
    // The debouncing listener drops further clicks that arrive before its posted reset runs on the
    // main thread, so a rapid double tap reaches the fragment only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Six views share the fragment's onClick and pass themselves in, so the fragment must tell
        // them apart by the clicked view it receives.
        target.onClick(clickedView);
      }
    });
    target.tvDrivingTips = Utils.findRequiredViewAsType(source, R.id.tv_driving_tips, "field 'tvDrivingTips'", TextView.class);
    // Looked up without a cast, so this field gets a plain View.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.rlDrivingMode = Utils.findRequiredViewAsType(source, R.id.rl_driving_mode, "field 'rlDrivingMode'", RelativeLayout.class);
    target.tvVoltage = Utils.findRequiredViewAsType(source, R.id.tv_voltage, "field 'tvVoltage'", TextView.class);
    target.rlVoltage = Utils.findRequiredViewAsType(source, R.id.rl_voltage, "field 'rlVoltage'", RelativeLayout.class);
    target.tvLastParked = Utils.findRequiredViewAsType(source, R.id.tv_last_parked, "field 'tvLastParked'", TextView.class);
    target.tvLastParkedTime = Utils.findRequiredViewAsType(source, R.id.tv_last_parked_time, "field 'tvLastParkedTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_set_timer, "field 'tvSetTimer' and method 'onClick'");
    target.tvSetTimer = Utils.castView(view, R.id.tv_set_timer, "field 'tvSetTimer'", TextView.class);
    tvSetTimerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.rlParked = Utils.findRequiredViewAsType(source, R.id.rl_parked, "field 'rlParked'", RelativeLayout.class);
    target.rlCarStatus = Utils.findRequiredViewAsType(source, R.id.rl_car_status, "field 'rlCarStatus'", RelativeLayout.class);
    target.fragmentSFMap = Utils.findRequiredViewAsType(source, R.id.fragment_sf_map, "field 'fragmentSFMap'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.image_mapview_holder, "field 'imageMapviewHolder' and method 'onClick'");
    target.imageMapviewHolder = Utils.castView(view, R.id.image_mapview_holder, "field 'imageMapviewHolder'", ImageView.class);
    imageMapviewHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_satellite_status, "field 'imageSatelliteStatus' and method 'onClick'");
    target.imageSatelliteStatus = Utils.castView(view, R.id.image_satellite_status, "field 'imageSatelliteStatus'", ImageView.class);
    imageSatelliteStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_location_details, "field 'tvLocationDetails' and method 'onClick'");
    target.tvLocationDetails = Utils.castView(view, R.id.tv_location_details, "field 'tvLocationDetails'", TextView.class);
    tvLocationDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_mapview_zoom, "field 'imageMapViewZoom' and method 'onClick'");
    target.imageMapViewZoom = Utils.castView(view, R.id.image_mapview_zoom, "field 'imageMapViewZoom'", ImageView.class);
    imageMapViewZoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.layoutMapWrap = Utils.findRequiredViewAsType(source, R.id.layoutMapWrap, "field 'layoutMapWrap'", RelativeLayout.class);
    // Unlike the shared onClick, this listener and the next two call handlers that take no
    // argument, so the clicked view is discarded.
    view = Utils.findRequiredView(source, R.id.iv_share_location, "field 'ivShareLocation' and method 'onShareLocationClick'");
    target.ivShareLocation = Utils.castView(view, R.id.iv_share_location, "field 'ivShareLocation'", ImageView.class);
    ivShareLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onShareLocationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_history_location, "field 'ivHistoryLocation' and method 'onLocationHistoryClick'");
    target.ivHistoryLocation = Utils.castView(view, R.id.iv_history_location, "field 'ivHistoryLocation'", ImageView.class);
    ivHistoryLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLocationHistoryClick();
      }
    });
    target.ll_sheet_root_shooting = Utils.findRequiredViewAsType(source, R.id.ll_sheet_root_shooting, "field 'll_sheet_root_shooting'", LinearLayout.class);
    target.iv_safety = Utils.findRequiredViewAsType(source, R.id.iv_safety, "field 'iv_safety'", ImageView.class);
    target.iv_safety_fg = Utils.findRequiredViewAsType(source, R.id.iv_safety_fg, "field 'iv_safety_fg'", ImageView.class);
    // Only a listener is bound here. The fragment gets no field for this view, so
    // locationDetailCameraView is the sole reference to it.
    view = Utils.findRequiredView(source, R.id.location_detail_camera, "method 'onLocationDetailCameraClick'");
    locationDetailCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLocationDetailCameraClick();
      }
    });
  }

  /**
   * Overriding subclasses must call this implementation. A second call throws because target has
   * already been cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    CarLocatorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call to unbind fails the check above.
    this.target = null;

    // Nulls every view field the constructor filled, including the clickable ones, so the fragment
    // holds no bound view after unbinding.
    target.ivTakePhoto = null;
    target.tvDrivingTips = null;
    target.view = null;
    target.rlDrivingMode = null;
    target.tvVoltage = null;
    target.rlVoltage = null;
    target.tvLastParked = null;
    target.tvLastParkedTime = null;
    target.tvSetTimer = null;
    target.rlParked = null;
    target.rlCarStatus = null;
    target.fragmentSFMap = null;
    target.imageMapviewHolder = null;
    target.imageSatelliteStatus = null;
    target.tvLocationDetails = null;
    target.imageMapViewZoom = null;
    target.layoutMapWrap = null;
    target.ivShareLocation = null;
    target.ivHistoryLocation = null;
    target.ll_sheet_root_shooting = null;
    target.iv_safety = null;
    target.iv_safety_fg = null;

    // Each listener captures the fragment as target, so removing it stops the views from keeping
    // the fragment reachable. The stored view reference is then nulled as well.
    ivTakePhotoView.setOnClickListener(null);
    ivTakePhotoView = null;
    tvSetTimerView.setOnClickListener(null);
    tvSetTimerView = null;
    imageMapviewHolderView.setOnClickListener(null);
    imageMapviewHolderView = null;
    imageSatelliteStatusView.setOnClickListener(null);
    imageSatelliteStatusView = null;
    tvLocationDetailsView.setOnClickListener(null);
    tvLocationDetailsView = null;
    imageMapViewZoomView.setOnClickListener(null);
    imageMapViewZoomView = null;
    ivShareLocationView.setOnClickListener(null);
    ivShareLocationView = null;
    ivHistoryLocationView.setOnClickListener(null);
    ivHistoryLocationView = null;
    locationDetailCameraView.setOnClickListener(null);
    locationDetailCameraView = null;
  }
}
