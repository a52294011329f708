/*
 * Holds the views of layout_nh_chart: a LinearLayout root containing two MPAndroidChart
 * HorizontalBarChart views, an icon and an NhView. bind looks up the four children in a fixed
 * order and returns the holder only when all of them exist; otherwise it throws, naming the first
 * absent id. The inflate overloads feed a freshly inflated root to bind.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.family.NhView;

public final class LayoutNhChartBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with its concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalBarChart barChart;

  @NonNull
  public final HorizontalBarChart secondBarChart;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final NhView neighborhoodView;

  /**
   * Private, so instances come only from bind with every argument already checked.
   */
  private LayoutNhChartBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalBarChart barChart, @NonNull HorizontalBarChart secondBarChart,
      @NonNull ImageView icon, @NonNull NhView neighborhoodView) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.secondBarChart = secondBarChart;
    this.icon = icon;
    this.neighborhoodView = neighborhoodView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNhChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNhChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent without adding it, so
    // bind receives the root itself.
    View root = inflater.inflate(R.layout.layout_nh_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNhChartBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookup order is barChart, secondBarChart, icon, then neighborhoodView; if several are
    // absent, only the earliest is reported.
    missingId: {
      id = R.id.barChart;
      HorizontalBarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.secondBarChart;
      HorizontalBarChart secondBarChart = ViewBindings.findChildViewById(rootView, id);
      if (secondBarChart == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.neighborhoodView;
      NhView neighborhoodView = ViewBindings.findChildViewById(rootView, id);
      if (neighborhoodView == null) {
        break missingId;
      }

      // The root is cast only after all four lookups have succeeded.
      return new LayoutNhChartBinding((LinearLayout) rootView, barChart, secondBarChart, icon,
          neighborhoodView);
    }
    // Resolves id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
