/*
 * Binds the views of CarLocatorNoDeviceFragment's layout into the fragment's fields with Butter
 * Knife, and routes clicks on ten of them to the fragment's handler methods. The constructor looks
 * up every view in the given source view and keeps each clickable one in its own field. This lets
 * unbind later null the fragment's fields, detach those listeners and drop its reference to the
 * fragment. A binding is single-use: after unbind, a second call to unbind throws.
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

public class CarLocatorNoDeviceFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. unbind sets it to null, and that null also marks that
   * the bindings were already cleared.
   */
  private CarLocatorNoDeviceFragment target;

  /**
   * Each View field below holds one view that got a click listener, kept only so unbind can remove
   * that listener again.
   */
  private View view7f090296;

  private View view7f0901dc;

  private View view7f0901dd;

  private View view7f0905fe;

  private View view7f0901db;

  private View view7f090283;

  private View view7f090587;

  private View view7f09058b;

  private View view7f09023e;

  private View view7f09024a;

  /**
   * Must run on the main thread after the fragment's layout has been inflated into source. If an
   * id is not found, or is found with another type, the lookup throws, and its message quotes the
   * description string, e.g. field 'ivTakePhoto' and method 'onIvTakePhotoClick'.
   */
  @UiThread
  public CarLocatorNoDeviceFragment_ViewBinding(final CarLocatorNoDeviceFragment target, View source) {
    this.target = target;

    View view;
    // For clickable views, lookup and cast are split so the uncast View can be stored for unbind
    // while the cast copy goes into the fragment's field.
    view = Utils.findRequiredView(source, R.id.iv_take_photo, "field 'ivTakePhoto' and method 'onIvTakePhotoClick'");
    target.ivTakePhoto = Utils.castView(view, R.id.iv_take_photo, "field 'ivTakePhoto'", RoundImageView.class);
    view7f090296 = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
    // thread, so a burst of taps reaches the handler once; the same holds for every listener here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvTakePhotoClick();
      }
    });
    // Views without a handler are found and cast in one step and need no field of their own in
    // this binding.
    target.fragmentSFMap = Utils.findRequiredViewAsType(source, R.id.fragment_sf_map, "field 'fragmentSFMap'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.image_mapview_holder, "field 'imageMapviewHolder' and method 'onImageMapviewHolder'");
    target.imageMapviewHolder = Utils.castView(view, R.id.image_mapview_holder, "field 'imageMapviewHolder'", ImageView.class);
    view7f0901dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageMapviewHolder();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_satellite_status, "field 'imageSatelliteStatus' and method 'onImageSatelliteStatus'");
    target.imageSatelliteStatus = Utils.castView(view, R.id.image_satellite_status, "field 'imageSatelliteStatus'", ImageView.class);
    view7f0901dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageSatelliteStatus();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_carLocationFragment_locationDetails, "field 'tvLocationDetails' and method 'onTvLocationDetailsClick'");
    target.tvLocationDetails = Utils.castView(view, R.id.tv_carLocationFragment_locationDetails, "field 'tvLocationDetails'", TextView.class);
    view7f0905fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvLocationDetailsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_mapview_zoom, "field 'imageMapViewZoom' and method 'onImageMapViewZoom'");
    target.imageMapViewZoom = Utils.castView(view, R.id.image_mapview_zoom, "field 'imageMapViewZoom'", ImageView.class);
    view7f0901db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageMapViewZoom();
      }
    });
    target.layoutMapWrap = Utils.findRequiredViewAsType(source, R.id.layout_map_wrap, "field 'layoutMapWrap'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_share_location, "field 'ivShareLocation' and method 'onShareLocationClick'");
    target.ivShareLocation = Utils.castView(view, R.id.iv_share_location, "field 'ivShareLocation'", ImageView.class);
    view7f090283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareLocationClick();
      }
    });
    target.tvBoundDescription = Utils.findRequiredViewAsType(source, R.id.tv_bound_description, "field 'tvBoundDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bound, "field 'tvBound' and method 'onTvBound'");
    target.tvBound = Utils.castView(view, R.id.tv_bound, "field 'tvBound'", TextView.class);
    view7f090587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvBound();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'buyClick'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    view7f09058b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_history_location, "field 'ivHistoryLocation' and method 'onLocationHistoryClick'");
    target.ivHistoryLocation = Utils.castView(view, R.id.iv_history_location, "field 'ivHistoryLocation'", ImageView.class);
    view7f09023e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLocationHistoryClick();
      }
    });
    target.ll_sheet_root_shooting = Utils.findRequiredViewAsType(source, R.id.ll_sheet_root_shooting, "field 'll_sheet_root_shooting'", LinearLayout.class);
    target.iv_safety = Utils.findRequiredViewAsType(source, R.id.iv_safety, "field 'iv_safety'", ImageView.class);
    target.iv_safety_fg = Utils.findRequiredViewAsType(source, R.id.iv_safety_fg, "field 'iv_safety_fg'", ImageView.class);
    // This view has a handler but no field in the fragment, so only the stored view and its
    // listener are kept.
    view = Utils.findRequiredView(source, R.id.image_taking_picture, "method 'onLocationDetailCameraClick'");
    view7f09024a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLocationDetailCameraClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarLocatorNoDeviceFragment target = this.target;
    // target is cleared before anything else, so any later unbind hits this check and throws
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the views be released even while the fragment object
    // lives on.
    target.ivTakePhoto = null;
    target.fragmentSFMap = null;
    target.imageMapviewHolder = null;
    target.imageSatelliteStatus = null;
    target.tvLocationDetails = null;
    target.imageMapViewZoom = null;
    target.layoutMapWrap = null;
    target.ivShareLocation = null;
    target.tvBoundDescription = null;
    target.tvBound = null;
    target.tvBuy = null;
    target.ivHistoryLocation = null;
    target.ll_sheet_root_shooting = null;
    target.iv_safety = null;
    target.iv_safety_fg = null;

    // Each anonymous listener holds the fragment, so the listeners are detached; nulling the view
    // fields then drops the last view references this binding keeps.
    view7f090296.setOnClickListener(null);
    view7f090296 = null;
    view7f0901dc.setOnClickListener(null);
    view7f0901dc = null;
    view7f0901dd.setOnClickListener(null);
    view7f0901dd = null;
    view7f0905fe.setOnClickListener(null);
    view7f0905fe = null;
    view7f0901db.setOnClickListener(null);
    view7f0901db = null;
    view7f090283.setOnClickListener(null);
    view7f090283 = null;
    view7f090587.setOnClickListener(null);
    view7f090587 = null;
    view7f09058b.setOnClickListener(null);
    view7f09058b = null;
    view7f09023e.setOnClickListener(null);
    view7f09023e = null;
    view7f09024a.setOnClickListener(null);
    view7f09024a = null;
  }
}
