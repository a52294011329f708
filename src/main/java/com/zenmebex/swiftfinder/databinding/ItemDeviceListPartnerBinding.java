/*
 * Gives typed access to the item_device_list_partner layout, a RelativeLayout with a rounded
 * partner image and two text views. inflate builds the layout and passes its root to bind. bind
 * looks up partner_image, name_text3 and statusText in that order and throws on the first one
 * missing. The root is stored both as rootLayout and as contentLayout.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

public final class ItemDeviceListPartnerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final CustomFontTextView nameText;

  @NonNull
  public final CustomFontTextView statusText;

  private ItemDeviceListPartnerBinding(@NonNull RelativeLayout rootLayout,
      @NonNull RoundedImageView avatarImage, @NonNull RelativeLayout contentLayout,
      @NonNull CustomFontTextView nameText, @NonNull CustomFontTextView statusText) {
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.contentLayout = contentLayout;
    this.nameText = nameText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemDeviceListPartnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceListPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than by the inflater, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_device_list_partner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceListPartnerBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required child that is missing.
    int id;
    missingId: {
      // avatarImage is bound from the partner_image id, so the field and id names differ here.
      id = R.id.partner_image;
      RoundedImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      // contentLayout is a cast of the root, not a lookup, so it cannot be reported missing. A
      // root that is not a RelativeLayout fails here with ClassCastException, after the image
      // check but before the text checks.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.name_text3;
      CustomFontTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.statusText;
      CustomFontTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      return new ItemDeviceListPartnerBinding((RelativeLayout) rootView, avatarImage, contentLayout,
          nameText, statusText);
    }
    // With the image present but both texts missing, the message names name_text3, the earlier
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
