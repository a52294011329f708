package com.zenmebex.swiftfinder.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds layout activity_share_tag, included in fragment_map; only the root is kept.
 */
public final class ActivityShareTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityShareTagBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareTagBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ActivityShareTagBinding((LinearLayout) rootView);
  }
}
