/*
 * Binds item_language, a RelativeLayout row with a check icon and a label. bind looks up those two
 * children by id and reuses the root itself as the container field, so container and getRoot
 * return the same view. A missing child ends binding with a NullPointerException that names the
 * absent id.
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

public final class ItemLanguageBinding implements ViewBinding {
  /**
   * Narrowed to RelativeLayout so getRoot callers can use RelativeLayout methods without a cast.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView icon;

  /**
   * Not a separate child, since bind assigns the root itself here. Changes made through container
   * therefore apply to the whole row.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final CustomFontTextView labelText;

  private ItemLanguageBinding(@NonNull RelativeLayout root, @NonNull ImageView icon,
      @NonNull RelativeLayout container, @NonNull CustomFontTextView labelText) {
    this.root = root;
    this.icon = icon;
    this.container = container;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; when attachToParent is true the root is added by hand, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      // The id must match a view below the root, because findChildViewById does not check
      // rootView itself.
      id = R.id.checkIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // No lookup is done for this field, so it cannot fail with the missing-view error. The cast
      // throws ClassCastException if the root is not a RelativeLayout. id still holds checkIcon
      // here, but it is overwritten before the next break can happen.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.labelText;
      CustomFontTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // root and container are passed the same object, cast twice.
      return new ItemLanguageBinding((RelativeLayout) rootView, icon, container, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
