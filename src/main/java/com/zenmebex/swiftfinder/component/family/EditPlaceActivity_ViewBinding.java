/*
 * ButterKnife binding for EditPlaceActivity. The constructor looks up each annotated view by id in
 * the source view, casts it into the activity's fields, and attaches debounced click listeners
 * that call the activity's click methods. Views that only carry a click handler are kept in
 * private fields so that unbind can detach their listeners. unbind clears the activity's view
 * fields and every listener, and it may run only once.
 */
package com.zenmebex.swiftfinder.component.family;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.family.model.NhChartView;

public class EditPlaceActivity_ViewBinding implements Unbinder {
  private EditPlaceActivity target;

  private View viewIvClose;

  private View viewIvPlace;

  private View viewLlPlace;

  private View viewTvAdd;

  private View viewMapLocator;

  private View viewSearchView;

  private View viewNhView;

  @UiThread
  public EditPlaceActivity_ViewBinding(EditPlaceActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPlaceActivity_ViewBinding(final EditPlaceActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, for the error that is raised if the
    // view is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onCloseClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    // The debouncing listener drops rapid repeat taps before calling the activity's method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_place, "field 'ivPlace' and method 'onPlaceClick'");
    target.ivPlace = Utils.castView(view, R.id.iv_place, "field 'ivPlace'", ImageView.class);
    viewIvPlace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlaceClick();
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.tvAddressShort = Utils.findRequiredViewAsType(source, R.id.tv_address_short, "field 'tvAddressShort'", TextView.class);
    target.tvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tvAddressDetail'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekBar'", AppCompatSeekBar.class);
    target.tvRadius = Utils.findRequiredViewAsType(source, R.id.tv_radius, "field 'tvRadius'", TextView.class);
    target.rlMap = Utils.findRequiredViewAsType(source, R.id.rl_map, "field 'rlMap'", FrameLayout.class);
    target.ivPlaceRadius = Utils.findRequiredViewAsType(source, R.id.iv_place_radius, "field 'ivPlaceRadius'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.nh_view, "field 'nhView' and method 'onNhClick'");
    target.nhView = Utils.castView(view, R.id.nh_view, "field 'nhView'", NhView.class);
    viewNhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNhClick();
      }
    });
    target.nhChartView = Utils.findRequiredViewAsType(source, R.id.nh_chart_view, "field 'nhChartView'", NhChartView.class);
    target.llSheetRoot = Utils.findRequiredViewAsType(source, R.id.ll_sheet_root, "field 'llSheetRoot'", LinearLayout.class);
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    // ll_place has no field of its own but calls the same onPlaceClick as iv_place, so both open
    // the type popup.
    view = Utils.findRequiredView(source, R.id.ll_place, "method 'onPlaceClick'");
    viewLlPlace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlaceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'addPlace'");
    viewTvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addPlace();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_map_locator, "method 'onMapLocatorClick'");
    viewMapLocator = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMapLocatorClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search_view, "method 'onSearchViewClick'");
    viewSearchView = view;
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
    EditPlaceActivity target = this.target;
    // target is cleared first, so a second call throws instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.ivPlace = null;
    target.etAddress = null;
    target.tvAddressShort = null;
    target.tvAddressDetail = null;
    target.seekBar = null;
    target.tvRadius = null;
    target.rlMap = null;
    target.ivPlaceRadius = null;
    target.nhView = null;
    target.nhChartView = null;
    target.llSheetRoot = null;
    target.rl_root = null;

    // Listeners are removed through the saved views, because some of these views have no field on
    // the activity.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewIvPlace.setOnClickListener(null);
    viewIvPlace = null;
    viewLlPlace.setOnClickListener(null);
    viewLlPlace = null;
    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
    viewMapLocator.setOnClickListener(null);
    viewMapLocator = null;
    viewSearchView.setOnClickListener(null);
    viewSearchView = null;
    viewNhView.setOnClickListener(null);
    viewNhView = null;
  }
}
