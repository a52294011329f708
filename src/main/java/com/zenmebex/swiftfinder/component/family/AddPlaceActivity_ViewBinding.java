/*
 * Wires AddPlaceActivity's annotated fields and click handlers to views in its layout, and removes
 * them again in unbind. For each bound field, the constructor looks up the required view by id and
 * checks its type. Every clickable view gets a ButterKnife DebouncingOnClickListener that calls
 * the matching activity method, and the view is kept in a field so unbind can detach the listener.
 * Two views, iv_place and ll_place_type, both call onPlaceClick. unbind can be called only once,
 * because target is cleared.
 */
package com.zenmebex.swiftfinder.component.family;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.family.model.NhChartView;

public class AddPlaceActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind checks this to reject a second call.
   */
  private AddPlaceActivity target;

  /**
   * Each view field below keeps a clicked view only so unbind can remove its listener and drop the
   * reference.
   */
  private View view7f090219;

  private View view7f090260;

  private View view7f09036b;

  private View view7f090229;

  private View view7f090663;

  private View view7f09024f;

  private View view7f0902ec;

  @UiThread
  public AddPlaceActivity_ViewBinding(AddPlaceActivity target) {
    // Binds against the window's decor view, so every id must be found somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPlaceActivity_ViewBinding(final AddPlaceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method if the id is missing
    // from the layout, and castView does the same if the view has the wrong type.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onCloseClick'");
    target.ivClose = butterknife.internal.Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view7f090219 = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one handler call. This keeps a
    // double tap on add from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.iv_place, "field 'ivPlace' and method 'onPlaceClick'");
    target.ivPlace = butterknife.internal.Utils.castView(view, R.id.iv_place, "field 'ivPlace'", ImageView.class);
    view7f090260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlaceClick();
      }
    });
    target.etAddress = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.tvAddressShort = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_address_short, "field 'tvAddressShort'", TextView.class);
    target.tvAddressDetail = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tvAddressDetail'", TextView.class);
    target.seekBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", AppCompatSeekBar.class);
    target.tvRadius = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_radius, "field 'tvRadius'", TextView.class);
    target.ivPlaceRadius = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_place_radius, "field 'ivPlaceRadius'", ImageView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.nh_view, "field 'nhView' and method 'onNhClick'");
    target.nhView = butterknife.internal.Utils.castView(view, R.id.nh_view, "field 'nhView'", NhView.class);
    view7f09036b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNhClick();
      }
    });
    target.nhChartView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.nh_chart, "field 'nhChartView'", NhChartView.class);
    target.llSheetRoot = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_sheet_root, "field 'llSheetRoot'", LinearLayout.class);
    target.rl_root = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    // ll_place_type has no field in the activity; it is bound only for its click, which opens the
    // same popup as iv_place.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.ll_place_type, "method 'onPlaceClick'");
    view7f090229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlaceClick();
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_add, "method 'addPlace'");
    view7f090663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addPlace();
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.cv_my_location, "method 'onMapLocatorClick'");
    view7f09024f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMapLocatorClick();
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.ll_address_desc, "method 'onSearchViewClick'");
    view7f0902ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchViewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPlaceActivity target = this.target;
    // Fails fast on a second unbind instead of calling methods on fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.ivPlace = null;
    target.etAddress = null;
    target.tvAddressShort = null;
    target.tvAddressDetail = null;
    target.seekBar = null;
    target.tvRadius = null;
    target.ivPlaceRadius = null;
    target.nhView = null;
    target.nhChartView = null;
    target.llSheetRoot = null;
    target.rl_root = null;

    // Each listener is removed before its reference is dropped, so a clicked view cannot call back
    // into the finished activity.
    view7f090219.setOnClickListener(null);
    view7f090219 = null;
    view7f090260.setOnClickListener(null);
    view7f090260 = null;
    view7f09036b.setOnClickListener(null);
    view7f09036b = null;
    view7f090229.setOnClickListener(null);
    view7f090229 = null;
    view7f090663.setOnClickListener(null);
    view7f090663 = null;
    view7f09024f.setOnClickListener(null);
    view7f09024f = null;
    view7f0902ec.setOnClickListener(null);
    view7f0902ec = null;
  }
}
