/*
 * Wraps the activity_sep_alert_enabled layout, whose LinearLayout root exposes no child views, so
 * the binding carries only the root. inflate builds the views and hands them to bind, which only
 * checks for null and casts.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmebex.swiftfinder.R;

public final class ActivitySepAlertEnabledBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivitySepAlertEnabledBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySepAlertEnabledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySepAlertEnabledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sep_alert_enabled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySepAlertEnabledBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only guard; without it, a null root would pass the cast
    // and be stored, and getRoot would return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root element is not a LinearLayout.
    return new ActivitySepAlertEnabledBinding((LinearLayout) rootView);
  }
}
