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

public final class ListItemDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CustomFontTextView nameText;

  @NonNull
  public final ImageView statusIcon;

  /**
   * The same object as rootView; changes made through either field affect the whole row.
   */
  @NonNull
  public final RelativeLayout container;

  /**
   * Private, so only bind creates instances, after the four children have been found.
   */
  private ListItemDeviceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconView,
      @NonNull ImageView imageView, @NonNull CustomFontTextView nameText,
      @NonNull ImageView statusIcon, @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.imageView = imageView;
    this.nameText = nameText;
    this.statusIcon = statusIcon;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the row gets no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that bind receives the row's own root; a non-null parent still
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.list_item_device, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDeviceBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    // id holds the current lookup, so a break leaves it naming the child that is missing. For
    // example, if name_text6 is absent, both images were found and the message names name_text6.
    missingId: {
      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.image_view24;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.name_text6;
      CustomFontTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      // The container is the root view itself.
      RelativeLayout container = (RelativeLayout) rootView;

      // Both casts act on the same root; a root that is not a RelativeLayout throws
      // ClassCastException.
      return new ListItemDeviceBinding((RelativeLayout) rootView, iconView, imageView, nameText,
          statusIcon, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
