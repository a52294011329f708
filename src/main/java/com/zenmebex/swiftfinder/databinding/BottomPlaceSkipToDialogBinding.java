/*
 * Turns the bottom_place_skip_to_dialog layout into a holder of its ConstraintLayout root, a close
 * ImageView and a skip LinearLayout. inflate builds the tree and passes the root to bind. bind
 * takes contentLayout from the root itself, finds the two children by id, and throws a
 * NullPointerException naming the first one missing.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;

public final class BottomPlaceSkipToDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * This refers to the same view as the private root, not to a separate child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout skipLayout;

  private BottomPlaceSkipToDialogBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView closeIcon,
      @NonNull LinearLayout skipLayout) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.closeIcon = closeIcon;
    this.skipLayout = skipLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BottomPlaceSkipToDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomPlaceSkipToDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params; the explicit addView that follows does the attaching.
    View root = inflater.inflate(R.layout.bottom_place_skip_to_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomPlaceSkipToDialogBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    missingId: {
      final ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // Example: if skip_close_icon is missing, the break fires here with id still equal to
      // R.id.skip_close_icon, and skip_layout is never searched.
      id = R.id.skip_close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.skip_layout;
      LinearLayout skipLayout = ViewBindings.findChildViewById(rootView, id);
      if (skipLayout == null) {
        break missingId;
      }

      // Both root arguments are the same object; this cast cannot fail because the contentLayout
      // cast above already succeeded.
      return new BottomPlaceSkipToDialogBinding((ConstraintLayout) rootView, contentLayout,
          closeIcon, skipLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
