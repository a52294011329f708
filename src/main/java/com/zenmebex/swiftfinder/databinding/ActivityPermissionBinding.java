/*
 * Binds the permission screen layout, rooted at a RelativeLayout, to four typed child views: a
 * confirm button, an icon and two texts. Both inflate methods end in bind, which looks the
 * children up in order and throws naming the first missing id.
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

public final class ActivityPermissionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontButton confirmButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final CustomFontTextView titleText;

  @NonNull
  public final CustomFontTextView descriptionText;

  /**
   * Reachable only from bind, after all four views were found non-null.
   */
  private ActivityPermissionBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontButton confirmButton, @NonNull ImageView iconImage,
      @NonNull CustomFontTextView titleText, @NonNull CustomFontTextView descriptionText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root. When attachToParent is true, the
    // root is added to parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.confirm_button;
      CustomFontButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The titleText field is filled from the id permission_title_text, not title_text.
      id = R.id.permission_title_text;
      CustomFontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.description_text;
      CustomFontTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only here, after every lookup, so a root of the wrong
      // type fails with ClassCastException rather than the missing-view error.
      return new ActivityPermissionBinding((RelativeLayout) rootView, confirmButton, iconImage,
          titleText, descriptionText);
    }
    // Builds the message from the resource name of whichever id the labelled block broke out with.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
