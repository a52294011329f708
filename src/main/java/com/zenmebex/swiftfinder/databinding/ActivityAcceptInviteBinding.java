/*
 * Wraps the accept-invite layout, whose root FrameLayout is also exposed as content. No child
 * lookup is needed, so bind only checks for null and casts.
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

public final class ActivityAcceptInviteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout content;

  private ActivityAcceptInviteBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAcceptInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAcceptInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_accept_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAcceptInviteBinding bind(@NonNull View rootView) {
    // Replaces the missing-id search used by bindings with children; the message names the null
    // parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // content and rootView are the same object. The cast throws ClassCastException if the layout
    // root is not a FrameLayout.
    FrameLayout content = (FrameLayout) rootView;

    return new ActivityAcceptInviteBinding((FrameLayout) rootView, content);
  }
}
