/*
 * Binds the activity_help layout, whose only bound view is its own FrameLayout root. bind does no
 * child lookups. It exposes the root twice, as getRoot() and as contentLayout.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmebex.swiftfinder.R;

public final class ActivityHelpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FrameLayout contentLayout;

  private ActivityHelpBinding(@NonNull FrameLayout root, @NonNull FrameLayout contentLayout) {
    this.root = root;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and attaching is done manually, so attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    // Explicit check because casting null to FrameLayout succeeds silently. Without it, a binding
    // holding null fields would be built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // contentLayout and root are the same object; the layout's root is the content container.
    FrameLayout contentLayout = (FrameLayout) rootView;
    return new ActivityHelpBinding((FrameLayout) rootView, contentLayout);
  }
}
