/*
 * Gives typed access to the item_dialog_separation layout, a RelativeLayout with a divider icon
 * and a label. inflate builds the layout and hands its root to bind. bind looks up the icon and
 * then the label, throwing on the first missing one. The root is kept both as rootLayout and as
 * separatorLayout.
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

public final class ItemDialogSeparationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView dividerIcon;

  @NonNull
  public final RelativeLayout separatorLayout;

  @NonNull
  public final CustomFontTextView labelText;

  private ItemDialogSeparationBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView dividerIcon, @NonNull RelativeLayout separatorLayout,
      @NonNull CustomFontTextView labelText) {
    this.rootLayout = rootLayout;
    this.dividerIcon = dividerIcon;
    this.separatorLayout = separatorLayout;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemDialogSeparationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogSeparationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by addView, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dialog_separation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogSeparationBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required child that is missing.
    int id;
    missingId: {
      // dividerIcon is found under R.id.checkIcon, the same id name the choose-list and
      // double-click bindings use. Each lookup searches only under the root passed in.
      id = R.id.checkIcon;
      ImageView dividerIcon = ViewBindings.findChildViewById(rootView, id);
      if (dividerIcon == null) {
        break missingId;
      }

      // separatorLayout is the root cast again, so it can never be the missing view.
      RelativeLayout separatorLayout = (RelativeLayout) rootView;

      id = R.id.label_text;
      CustomFontTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new ItemDialogSeparationBinding((RelativeLayout) rootView, dividerIcon,
          separatorLayout, labelText);
    }
    // If both children are absent, the message names checkIcon, the first lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
