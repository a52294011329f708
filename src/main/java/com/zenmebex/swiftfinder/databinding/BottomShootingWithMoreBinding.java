package com.zenmebex.swiftfinder.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds layout bottom_shooting_with_more, included in fragment_map; only the root is kept.
 */
public final class BottomShootingWithMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private BottomShootingWithMoreBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomShootingWithMoreBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new BottomShootingWithMoreBinding((LinearLayout) rootView);
  }
}
