/*
 * Turns the bottom_device_more_dialog layout into a holder with its ConstraintLayout root, a close
 * ImageView and two option LinearLayouts. inflate builds the tree and hands the root to bind. bind
 * reuses the root itself as contentLayout and looks up the other three children by id, throwing if
 * any is absent.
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

public final class BottomDeviceMoreDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * This holds the same object as the private root, so contentLayout and getRoot() return one
   * view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout optionOneLayout;

  @NonNull
  public final LinearLayout optionTwoLayout;

  private BottomDeviceMoreDialogBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView closeIcon,
      @NonNull LinearLayout optionOneLayout, @NonNull LinearLayout optionTwoLayout) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.closeIcon = closeIcon;
    this.optionOneLayout = optionOneLayout;
    this.optionTwoLayout = optionTwoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BottomDeviceMoreDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDeviceMoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the addView below attaches when asked.
    View root = inflater.inflate(R.layout.bottom_device_more_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDeviceMoreDialogBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    missingId: {
      // This is taken from the root by cast, not by id lookup, so it can never be missing; a root
      // that is not a ConstraintLayout fails here before any lookup.
      final ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // Only these three ids can trigger the exception; close_icon is checked first, so it is the
      // one named if all are absent.
      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.option_one_layout;
      LinearLayout optionOneLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionOneLayout == null) {
        break missingId;
      }

      id = R.id.option_two_layout;
      LinearLayout optionTwoLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionTwoLayout == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as contentLayout.
      return new BottomDeviceMoreDialogBinding((ConstraintLayout) rootView, contentLayout,
          closeIcon, optionOneLayout, optionTwoLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
