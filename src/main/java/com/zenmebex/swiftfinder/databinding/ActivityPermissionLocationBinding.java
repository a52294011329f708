/*
 * Binds the activity_permission_location layout to a button, an image and two text views under a
 * RelativeLayout root. The inflate overloads build the views and delegate to bind. bind looks up
 * the four children in field order and returns a holder only when every one exists; otherwise it
 * throws with the name of the first missing id.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontButton;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

public final class ActivityPermissionLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound to sign_in_button; image, textFirst and textSecond come from batteryIcon, tv_not_now and
   * textSecond.
   */
  @NonNull
  public final CustomFontButton button;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CustomFontTextView textFirst;

  @NonNull
  public final CustomFontTextView textSecond;

  private ActivityPermissionLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontButton button, @NonNull ImageView image,
      @NonNull CustomFontTextView textFirst, @NonNull CustomFontTextView textSecond) {
    this.rootView = rootView;
    this.button = button;
    this.image = image;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout parameters are inherited and nothing is attached until the
    // caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens in the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_permission_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionLocationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported.
    int id;
    // If sign_in_button and batteryIcon exist but tv_not_now does not, id still holds tv_not_now
    // at the break, so that name is reported and textSecond is never looked up.
    missingId: {
      id = R.id.sign_in_button;
      CustomFontButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.batteryIcon;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_not_now;
      CustomFontTextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.textSecond;
      CustomFontTextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout raises ClassCastException here.
      return new ActivityPermissionLocationBinding((RelativeLayout) rootView, button, image,
          textFirst, textSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
