/*
 * Binds the dialog_msg layout: a FrameLayout root whose single required child is a PlaceMsgView
 * found by the id message_view. inflate produces the tree and bind wraps it, throwing if that
 * child is absent.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.family.PlaceMsgView;

public final class DialogMsgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PlaceMsgView placeMsgView;

  private DialogMsgBinding(@NonNull FrameLayout rootView, @NonNull PlaceMsgView placeMsgView) {
    this.rootView = rootView;
    this.placeMsgView = placeMsgView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is added to it afterwards, and only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMsgBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.message_view;
      // The child must be a PlaceMsgView; a view of a different type at message_view throws
      // ClassCastException at this assignment instead of the missing-view exception.
      PlaceMsgView placeMsgView = ViewBindings.findChildViewById(rootView, id);
      if (placeMsgView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new DialogMsgBinding((FrameLayout) rootView, placeMsgView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
