/*
 * Connects NeighbourhoodActivity's annotated fields to views found under a root view, and routes
 * clicks on three of them to the activity's handler methods. The one-argument constructor uses the
 * window's decor view as that root. Each required lookup throws if the id is missing or the view
 * has another type. unbind clears the fields and listeners and may run only once.
 */
package com.zenmebex.swiftfinder.component.family;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.family.model.NhChartView;
import com.zenmebex.swiftfinder.view.FastUpdateLocationView;

public class NeighbourhoodActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second unbind finds null and throws.
   */
  private NeighbourhoodActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View view2131297131;

  private View view2131296830;

  private View view2131296985;

  @UiThread
  public NeighbourhoodActivity_ViewBinding(NeighbourhoodActivity target) {
    // Uses the whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NeighbourhoodActivity_ViewBinding(final NeighbourhoodActivity target, View source) {
    this.target = target;

    View view;
    target.llSheetRoot = Utils.findRequiredViewAsType(source, R.id.ll_sheet_root, "field 'llSheetRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.nh_view, "field 'nhView' and method 'onNhClick'");
    target.nhView = Utils.castView(view, R.id.nh_view, "field 'nhView'", NhView.class);
    view2131297131 = view;
    // The debouncing listener filters rapid repeated clicks before calling onNhClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNhClick();
      }
    });
    target.nhChartView = Utils.findRequiredViewAsType(source, R.id.nh_chart_view, "field 'nhChartView'", NhChartView.class);
    view = Utils.findRequiredView(source, R.id.iv_history_location, "field 'ivHistoryLocation' and method 'onHistoryClick'");
    target.ivHistoryLocation = Utils.castView(view, R.id.iv_history_location, "field 'ivHistoryLocation'", ImageView.class);
    view2131296830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHistoryClick();
      }
    });
    target.ll_sheet_root_shooting = Utils.findRequiredViewAsType(source, R.id.ll_sheet_root_shooting, "field 'll_sheet_root_shooting'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_hazardous_events, "field 'll_hazardous_events' and method 'onHazardousEventsClick'");
    target.ll_hazardous_events = Utils.castView(view, R.id.ll_hazardous_events, "field 'll_hazardous_events'", LinearLayout.class);
    view2131296985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHazardousEventsClick();
      }
    });
    target.updateLocationView = Utils.findRequiredViewAsType(source, R.id.tv_update_location, "field 'updateLocationView'", FastUpdateLocationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NeighbourhoodActivity target = this.target;
    // A second call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to its views.
    target.llSheetRoot = null;
    target.nhView = null;
    target.nhChartView = null;
    target.ivHistoryLocation = null;
    target.ll_sheet_root_shooting = null;
    target.ll_hazardous_events = null;
    target.updateLocationView = null;

    // Listeners are detached before the references are dropped, so the views stop calling into the
    // activity.
    view2131297131.setOnClickListener(null);
    view2131297131 = null;
    view2131296830.setOnClickListener(null);
    view2131296830 = null;
    view2131296985.setOnClickListener(null);
    view2131296985 = null;
  }
}
