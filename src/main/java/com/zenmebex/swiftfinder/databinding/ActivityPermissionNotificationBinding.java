/*
 * Binds the activity_permission_notification layout to a button, an image and two text views under
 * a RelativeLayout root. It uses the same four child ids as the location permission binding above.
 * The inflate overloads build the tree and delegate to bind. bind succeeds only when all four
 * children are found; otherwise it throws with the name of the first missing one.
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

public final class ActivityPermissionNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound to sign_in_button; image, textFirst and textSecond come from batteryIcon, tv_not_now and
   * textSecond, exactly as in the location binding.
   */
  @NonNull
  public final CustomFontButton button;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CustomFontTextView textFirst;

  @NonNull
  public final CustomFontTextView textSecond;

  private ActivityPermissionNotificationBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityPermissionNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root unattached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; it happens in the addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_permission_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionNotificationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported.
    int id;
    // Lookups stop at the first absent child. For example, a layout lacking only textSecond passes
    // three checks, and the error then names textSecond.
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

      // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityPermissionNotificationBinding((RelativeLayout) rootView, button, image,
          textFirst, textSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
