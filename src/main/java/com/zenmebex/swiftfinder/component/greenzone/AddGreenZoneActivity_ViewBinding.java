/*
 * Connects AddGreenZoneActivity's annotated fields and click methods to views found under a root
 * view, and later disconnects them. The one-argument constructor uses the window's decor view as
 * that root. Each required lookup throws, naming the field or method, if the id is missing or the
 * view has the wrong type. Click views are kept in fields so that unbind can clear their
 * listeners. Unbind may run only once; a second call throws.
 */
package com.zenmebex.swiftfinder.component.greenzone;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class AddGreenZoneActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private AddGreenZoneActivity target;

  private View placeClickView;
  private View closeView;
  private View placeView;
  private View addPlaceView;
  private View mapLocatorView;
  private View searchView;

  @UiThread
  public AddGreenZoneActivity_ViewBinding(AddGreenZoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddGreenZoneActivity_ViewBinding(AddGreenZoneActivity target, View source) {
    this.target = target;

    View view;
    // iv_place serves both as a bound field and as a click target, so one lookup feeds both.
    view = Utils.findRequiredView(source, R.id.iv_place, "field 'ivPlace' and method 'onPlaceClick'");
    target.ivPlace = Utils.castView(view, R.id.iv_place, "field 'ivPlace'", ImageView.class);
    placeClickView = view;
    // Clicks go through ButterKnife's debouncing listener, which ignores rapid repeat clicks on
    // the bound views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlaceClick();
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.tvAddressShort = Utils.findRequiredViewAsType(source, R.id.tv_address_short, "field 'tvAddressShort'", TextView.class);
    target.tvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tvAddressDetail'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", AppCompatSeekBar.class);
    target.tvRadius = Utils.findRequiredViewAsType(source, R.id.tv_radius, "field 'tvRadius'", TextView.class);
    target.ivPlaceRadius = Utils.findRequiredViewAsType(source, R.id.iv_place_radius, "field 'ivPlaceRadius'", ImageView.class);
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCloseClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    // tv_place calls the same onPlaceClick as iv_place, so tapping either the icon or its label
    // opens the type popup.
    view = Utils.findRequiredView(source, R.id.tv_place, "method 'onPlaceClick'");
    placeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlaceClick();
      }
    });
    // The confirm button; its click leads to addPlace and the server request.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'addPlace'");
    addPlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addPlace();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_map_locator, "method 'onMapLocatorClick'");
    mapLocatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMapLocatorClick();
      }
    });
    // The search row opens the autocomplete screen through onSearchViewClick.
    view = Utils.findRequiredView(source, R.id.rl_search_view, "method 'onSearchViewClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchViewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddGreenZoneActivity target = this.target;
    // Reaching here with target already null means unbind ran before, and the call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's bound view fields are null, and any later access to them throws a
    // NullPointerException.
    target.ivPlace = null;
    target.etAddress = null;
    target.tvAddressShort = null;
    target.tvAddressDetail = null;
    target.seekBar = null;
    target.tvRadius = null;
    target.ivPlaceRadius = null;
    target.rl_root = null;

    // Listeners are removed so the views no longer reach the activity through their callbacks.
    placeClickView.setOnClickListener(null);
    placeClickView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    placeView.setOnClickListener(null);
    placeView = null;
    addPlaceView.setOnClickListener(null);
    addPlaceView = null;
    mapLocatorView.setOnClickListener(null);
    mapLocatorView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
