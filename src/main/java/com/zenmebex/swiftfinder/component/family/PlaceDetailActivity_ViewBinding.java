/*
 * Binds the PlaceDetailActivity layout: four view fields, of which nhView also forwards taps to
 * onNhClick, plus iv_move_place, which is bound only to call movePlace. The two clickable views
 * are held here so that unbind can remove their listeners. unbind clears the activity's fields and
 * throws if it has already run.
 */
package com.zenmebex.swiftfinder.component.family;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.family.model.NhChartView;

public class PlaceDetailActivity_ViewBinding implements Unbinder {
  private PlaceDetailActivity target;

  /**
   * Saved clickable views; iv_move_place has no activity field, so this is its only reference.
   */
  private View viewNhView;

  private View viewIvMovePlace;

  @UiThread
  public PlaceDetailActivity_ViewBinding(PlaceDetailActivity target) {
    // Searches the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlaceDetailActivity_ViewBinding(final PlaceDetailActivity target, View source) {
    this.target = target;

    View view;
    // nhView is both a field and a click target; taps toggle the neighbourhood sheet through
    // onNhClick.
    view = Utils.findRequiredView(source, R.id.nh_view, "field 'nhView' and method 'onNhClick'");
    target.nhView = Utils.castView(view, R.id.nh_view, "field 'nhView'", NhView.class);
    viewNhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNhClick();
      }
    });
    target.nhChartView = Utils.findRequiredViewAsType(source, R.id.nh_chart, "field 'nhChartView'", NhChartView.class);
    target.llSheetRoot = Utils.findRequiredViewAsType(source, R.id.ll_sheet_root, "field 'llSheetRoot'", LinearLayout.class);
    target.ll_sheet_root_shooting = Utils.findRequiredViewAsType(source, R.id.ll_sheet_root_shooting, "field 'll_sheet_root_shooting'", LinearLayout.class);
    // Bound for its click alone, which recentres the map through movePlace.
    view = Utils.findRequiredView(source, R.id.iv_move_place, "method 'movePlace'");
    viewIvMovePlace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.movePlace();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // The target field is nulled before clearing, so a second call fails at the null check.
    PlaceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nhView = null;
    target.nhChartView = null;
    target.llSheetRoot = null;
    target.ll_sheet_root_shooting = null;

    // Detaches listeners through the saved views, since the nh_view field was just cleared and
    // iv_move_place never had one.
    viewNhView.setOnClickListener(null);
    viewNhView = null;
    viewIvMovePlace.setOnClickListener(null);
    viewIvMovePlace = null;
  }
}
