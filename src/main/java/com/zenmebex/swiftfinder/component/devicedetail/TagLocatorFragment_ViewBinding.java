/*
 * Connects `TagLocatorFragment`'s views to its fields and handlers, using a root view the caller
 * supplies. Each clickable view gets a debouncing listener that calls its own no-argument method:
 * the map holder expands the map, the satellite icon switches, the zoom icon zooms, the find
 * button finds, and share and history open their actions. The remaining views are only stored.
 * `unbind` nulls every field and listener, and a second call throws.
 */
package com.zenmebex.swiftfinder.component.devicedetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class TagLocatorFragment_ViewBinding implements Unbinder {
  /**
   * Null after `unbind`. That is how a repeated unbind is detected.
   */
  private TagLocatorFragment target;

  /**
   * The six clickable views are held so `unbind` can detach their listeners.
   */
  private View mImageMapviewHolderView;

  private View mImageSatelliteStatusView;

  private View mImageMapViewZoomView;

  private View mFindTextViewView;

  private View ivShareLocationView;

  private View ivHistoryLocationView;

  /**
   * There is no decor-view constructor, so the caller must pass the fragment's inflated root.
   */
  @UiThread
  public TagLocatorFragment_ViewBinding(final TagLocatorFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when its id is absent from the root, naming the field in the message.
    target.mTextBatteryPercent = Utils.findRequiredViewAsType(source, R.id.text_battery_percent, "field 'mTextBatteryPercent'", TextView.class);
    target.mImageBattery = Utils.findRequiredViewAsType(source, R.id.image_battery, "field 'mImageBattery'", ImageView.class);
    target.mTextLastSeen = Utils.findRequiredViewAsType(source, R.id.text_last_seen, "field 'mTextLastSeen'", TextView.class);
    // The description names both the field and the handler, so an error shows which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.image_mapview_holder, "field 'mImageMapviewHolder' and method 'expandMap'");
    target.mImageMapviewHolder = Utils.castView(view, R.id.image_mapview_holder, "field 'mImageMapviewHolder'", ImageView.class);
    mImageMapviewHolderView = view;
    // Unlike the activity's shared `onClick`, each handler here takes no view argument, so one
    // method per view is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.expandMap();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_satellite_status, "field 'mImageSatelliteStatus' and method 'onSwitch'");
    target.mImageSatelliteStatus = Utils.castView(view, R.id.image_satellite_status, "field 'mImageSatelliteStatus'", ImageView.class);
    mImageSatelliteStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitch();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_mapview_zoom, "field 'mImageMapViewZoom' and method 'onZoom'");
    target.mImageMapViewZoom = Utils.castView(view, R.id.image_mapview_zoom, "field 'mImageMapViewZoom'", ImageView.class);
    mImageMapViewZoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onZoom();
      }
    });
    // The find control is a TextView stored as a field, and it also triggers `onFindBtnClicked`.
    view = Utils.findRequiredView(source, R.id.button_find, "field 'mFindTextView' and method 'onFindBtnClicked'");
    target.mFindTextView = Utils.castView(view, R.id.button_find, "field 'mFindTextView'", TextView.class);
    mFindTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFindBtnClicked();
      }
    });
    // These views are stored for the fragment to update, and have no listener.
    target.ivLeash = Utils.findRequiredViewAsType(source, R.id.iv_leash, "field 'ivLeash'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share_location, "field 'ivShareLocation' and method 'onShareLocationClick'");
    target.ivShareLocation = Utils.castView(view, R.id.iv_share_location, "field 'ivShareLocation'", ImageView.class);
    ivShareLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareLocationClick();
      }
    });
    target.tvMuteStatus = Utils.findRequiredViewAsType(source, R.id.tv_mute_status, "field 'tvMuteStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_history_location, "field 'ivHistoryLocation' and method 'onLocationHistoryClick'");
    target.ivHistoryLocation = Utils.castView(view, R.id.iv_history_location, "field 'ivHistoryLocation'", ImageView.class);
    ivHistoryLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationHistoryClick();
      }
    });
    // The last three fields keep their underscore names as declared on the fragment.
    target.ll_sheet_root_shooting = Utils.findRequiredViewAsType(source, R.id.ll_sheet_root_shooting, "field 'll_sheet_root_shooting'", LinearLayout.class);
    target.iv_safety = Utils.findRequiredViewAsType(source, R.id.iv_safety, "field 'iv_safety'", ImageView.class);
    target.iv_safety_fg = Utils.findRequiredViewAsType(source, R.id.iv_safety_fg, "field 'iv_safety_fg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagLocatorFragment target = this.target;
    // A second unbind fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextBatteryPercent = null;
    target.mImageBattery = null;
    target.mTextLastSeen = null;
    target.mImageMapviewHolder = null;
    target.mImageSatelliteStatus = null;
    target.mImageMapViewZoom = null;
    target.mFindTextView = null;
    target.ivLeash = null;
    target.tvTime = null;
    target.ivShareLocation = null;
    target.tvMuteStatus = null;
    target.ivHistoryLocation = null;
    target.ll_sheet_root_shooting = null;
    target.iv_safety = null;
    target.iv_safety_fg = null;

    // Listeners are cleared after the fields, so no click can reach the fragment once unbind
    // returns.
    mImageMapviewHolderView.setOnClickListener(null);
    mImageMapviewHolderView = null;
    mImageSatelliteStatusView.setOnClickListener(null);
    mImageSatelliteStatusView = null;
    mImageMapViewZoomView.setOnClickListener(null);
    mImageMapViewZoomView = null;
    mFindTextViewView.setOnClickListener(null);
    mFindTextViewView = null;
    ivShareLocationView.setOnClickListener(null);
    ivShareLocationView = null;
    ivHistoryLocationView.setOnClickListener(null);
    ivHistoryLocationView = null;
  }
}
