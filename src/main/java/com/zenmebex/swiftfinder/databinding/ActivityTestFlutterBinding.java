/*
 * Wraps the root ConstraintLayout of its layout resource and exposes no child views. inflate
 * creates the view tree, attaches it only on request, and passes it to bind, which checks the root
 * for null and casts it.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenmebex.swiftfinder.R;

public final class ActivityTestFlutterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityTestFlutterBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestFlutterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestFlutterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here. Attaching to it happens separately
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_test_flutter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestFlutterBinding bind(@NonNull View rootView) {
    // A null root is rejected here. Without this check, casting null would succeed and the
    // constructor would store a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityTestFlutterBinding((ConstraintLayout) rootView);
  }
}
