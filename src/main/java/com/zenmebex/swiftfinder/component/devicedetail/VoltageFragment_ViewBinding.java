package com.zenmebex.swiftfinder.component.devicedetail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.view.HalfPieChart;
import com.zenmebex.swiftfinder.view.VoltageBarChartView;

/**
 * Connects VoltageFragment to its inflated view with ButterKnife. The constructor finds and casts
 * each required view into the fragment's four fields, and unbind clears them. unbind works only
 * once and throws if it is called again.
 */
public class VoltageFragment_ViewBinding implements Unbinder {
  private VoltageFragment target;

  @UiThread
  public VoltageFragment_ViewBinding(VoltageFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so layout mismatches
    // show up when the view is created.
    target.halfPieChart = Utils.findRequiredViewAsType(source, R.id.halfPiechart, "field 'halfPieChart'", HalfPieChart.class);
    target.tvVoltageStatus = Utils.findRequiredViewAsType(source, R.id.tv_voltage_status, "field 'tvVoltageStatus'", TextView.class);
    target.tvVoltage = Utils.findRequiredViewAsType(source, R.id.tv_voltage, "field 'tvVoltage'", TextView.class);
    target.chartView = Utils.findRequiredViewAsType(source, R.id.chartview, "field 'chartView'", VoltageBarChartView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing the target first turns a second unbind into an IllegalStateException rather than a
    // repeat.
    VoltageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.halfPieChart = null;
    target.tvVoltageStatus = null;
    target.tvVoltage = null;
    target.chartView = null;
  }
}
