/*
 * Fills NhChartView's four bound view fields by looking up their ids under a source view, and
 * clears them again in unbind. Each lookup uses findRequiredViewAsType, which throws if the id is
 * absent or the view has another type.
 */
package com.zenmebex.swiftfinder.component.family.model;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.family.NhView;

public class NhChartView_ViewBinding implements Unbinder {
  private NhChartView target;

  @UiThread
  public NhChartView_ViewBinding(NhChartView target) {
    // NhChartView is itself a View that holds its inflated layout, so it serves as the search
    // root.
    this(target, target);
  }

  @UiThread
  public NhChartView_ViewBinding(NhChartView target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.nhView = Utils.findRequiredViewAsType(source, R.id.nh_view, "field 'nhView'", NhView.class);
    target.violentChart =
        Utils.findRequiredViewAsType(source, R.id.violent_chart, "field 'violentChart'", HorizontalBarChart.class);
    target.propertyChart =
        Utils.findRequiredViewAsType(source, R.id.property_chart, "field 'propertyChart'", HorizontalBarChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NhChartView target = this.target;
    // A second unbind fails here, because the first one nulls the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.nhView = null;
    target.violentChart = null;
    target.propertyChart = null;
  }
}
