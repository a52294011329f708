/*
 * Binds item_normal_device_type, whose root is a ConstraintLayout, to four required children: a
 * circular avatar, a status image, a LinearLayout detail container and a name text. Inflation
 * always ends in bind, which fetches the children in field order. It stops at the first absent one
 * with a NullPointerException naming its id. The finished binding holds only final references and
 * does no further lookups.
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
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemNormalDeviceTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.avatar_image, the same id that ItemNearbyDeviceListBinding binds as a plain
   * ImageView.
   */
  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final LinearLayout detailContainer;

  /**
   * Bound from R.id.name_text7, which ItemNearbyDeviceListBinding also uses for its secondText.
   */
  @NonNull
  public final CustomFontTextView nameText;

  private ItemNormalDeviceTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatarImage, @NonNull ImageView statusImage,
      @NonNull LinearLayout detailContainer, @NonNull CustomFontTextView nameText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.statusImage = statusImage;
    this.detailContainer = detailContainer;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNormalDeviceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNormalDeviceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView gives the same attached result as attaching
    // during inflation, while bind still receives the layout's own root.
    View root = inflater.inflate(R.layout.item_normal_device_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNormalDeviceTypeBinding bind(@NonNull View rootView) {
    int id;
    // If avatar_image is present but status_image is not, the break leaves id at status_image and
    // the last two ids are never looked up.
    missingId: {
      id = R.id.avatar_image;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.status_image;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.detail_container;
      LinearLayout detailContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailContainer == null) {
        break missingId;
      }

      id = R.id.name_text7;
      CustomFontTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemNormalDeviceTypeBinding((ConstraintLayout) rootView, avatarImage, statusImage,
          detailContainer, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
