/*
 * Wraps the layout_neighborhood view tree, a LinearLayout root with one required NhChartView
 * child. inflate builds the tree and passes its root to bind, which checks that the chart exists
 * and otherwise throws with the chart's resource name.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.family.model.NhChartView;

public final class LayoutNeighborhoodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as the root, because bind casts rootView rather than searching for it.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final NhChartView chartView;

  private LayoutNeighborhoodBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull NhChartView chartView) {
    this.rootView = rootView;
    this.container = container;
    this.chartView = chartView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNeighborhoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNeighborhoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached so the call returns the new root; it is attached by hand
    // only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_neighborhood, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNeighborhoodBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException instead of the missing-view message.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.chartView;
      NhChartView chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      return new LayoutNeighborhoodBinding((LinearLayout) rootView, container, chartView);
    }
    // Only the chartView lookup can break out, so id always holds that id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
