package com.zenmebex.swiftfinder.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds layout bottom_sheet_webview, included in fragment_map; only the root is kept.
 */
public final class BottomSheetWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private BottomSheetWebviewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetWebviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new BottomSheetWebviewBinding((LinearLayout) rootView);
  }
}
