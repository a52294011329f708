/*
 * Binds item_no_device: a RelativeLayout root with an icon, a message text and a hint text, plus
 * the root exposed a second time as layoutContainer. The inflate methods defer to bind, which
 * looks up the three children in order and throws a NullPointerException naming the first missing
 * id.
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
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

public final class ItemNoDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconImage;

  /**
   * Same reference as rootView, so changes made through either field act on one view.
   */
  @NonNull
  public final RelativeLayout layoutContainer;

  @NonNull
  public final CustomFontTextView messageText;

  @NonNull
  public final CustomFontTextView hintText;

  private ItemNoDeviceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconImage,
      @NonNull RelativeLayout layoutContainer, @NonNull CustomFontTextView messageText,
      @NonNull CustomFontTextView hintText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.layoutContainer = layoutContainer;
    this.messageText = messageText;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; attaching happens below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_no_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // image_view24 is checked first, so it is the id named when every child is absent.
      id = R.id.image_view24;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The root view itself doubles as the container.
      RelativeLayout layoutContainer = (RelativeLayout) rootView;

      // The container comes from the root with no lookup, so it can never cause the missing-id
      // error; only the three child ids can.
      id = R.id.message_text2;
      CustomFontTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.hintText;
      CustomFontTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      return new ItemNoDeviceBinding((RelativeLayout) rootView, iconImage, layoutContainer,
          messageText, hintText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
