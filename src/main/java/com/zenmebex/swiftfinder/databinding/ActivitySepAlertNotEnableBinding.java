/*
 * Wraps the activity_sep_alert_not_enable layout, a LinearLayout root with no child views exposed,
 * so the binding holds only that root. inflate creates the hierarchy and passes it to bind, which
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

public final class ActivitySepAlertNotEnableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivitySepAlertNotEnableBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySepAlertNotEnableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySepAlertNotEnableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sep_alert_not_enable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySepAlertNotEnableBinding bind(@NonNull View rootView) {
    // This is the only validation, since there are no children to look up; a null cast would
    // succeed, so this check stops a null root from being stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root element of any type other than LinearLayout fails this cast with ClassCastException.
    return new ActivitySepAlertNotEnableBinding((LinearLayout) rootView);
  }
}
