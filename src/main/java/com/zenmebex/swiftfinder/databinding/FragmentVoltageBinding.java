/*
 * Binds the fragment_voltage layout, holding its RelativeLayout root and six required children,
 * including a HalfPieChart and a VoltageBarChartView. Inflation feeds into bind, the only creator
 * of instances. bind looks the children up in a fixed order and stops at the first that is absent.
 * A returned binding therefore has every field set; otherwise an exception names the missing id.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;
import com.zenmebex.swiftfinder.view.HalfPieChart;
import com.zenmebex.swiftfinder.view.VoltageBarChartView;

public final class FragmentVoltageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HalfPieChart pieChart;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final CustomFontTextView valueText;

  @NonNull
  public final CustomFontTextView unitText;

  @NonNull
  public final CustomFontTextView labelText;

  @NonNull
  public final VoltageBarChartView barChart;

  private FragmentVoltageBinding(@NonNull RelativeLayout rootView, @NonNull HalfPieChart pieChart,
      @NonNull RelativeLayout container, @NonNull CustomFontTextView valueText,
      @NonNull CustomFontTextView unitText, @NonNull CustomFontTextView labelText,
      @NonNull VoltageBarChartView barChart) {
    this.rootView = rootView;
    this.pieChart = pieChart;
    this.container = container;
    this.valueText = valueText;
    this.unitText = unitText;
    this.labelText = labelText;
    this.barChart = barChart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoltageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoltageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params. Attaching is done below so that bind gets the layout
    // root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_voltage, parent, false);
    // An attachToParent of true with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoltageBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break out of the labeled block it identifies the
    // view that returned null.
    int id;
    missingId: {
      id = R.id.pie_chart;
      // The first failing lookup in this order decides which id the exception reports; later
      // lookups are never tried.
      HalfPieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.value_text;
      CustomFontTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.unit_text;
      CustomFontTextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      id = R.id.label_text;
      CustomFontTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.bar_chart;
      VoltageBarChartView barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a RelativeLayout.
      return new FragmentVoltageBinding((RelativeLayout) rootView, pieChart, container, valueText,
          unitText, labelText, barChart);
    }
    // Only a break reaches this line; getResourceName turns the id into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
