/*
 * Gives typed access to the item_common_choose_list layout, a RelativeLayout row with a check icon
 * and a label. bind finds the two children under the root, checkIcon first and then label_text2,
 * and reports the first one missing by resource name. inflate builds the layout and defers to
 * bind.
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

public final class ItemCommonChooseListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final CustomFontTextView labelText;

  private ItemCommonChooseListBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView checkIcon, @NonNull RelativeLayout itemLayout,
      @NonNull CustomFontTextView labelText) {
    this.rootLayout = rootLayout;
    this.checkIcon = checkIcon;
    this.itemLayout = itemLayout;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemCommonChooseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonChooseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_common_choose_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonChooseListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required child that is missing.
    int id;
    missingId: {
      id = R.id.checkIcon;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      // itemLayout is the root itself rather than a child, so it needs no lookup and can never be
      // the missing view; rootLayout and itemLayout hold the same object.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      id = R.id.label_text2;
      CustomFontTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new ItemCommonChooseListBinding((RelativeLayout) rootView, checkIcon, itemLayout,
          labelText);
    }
    // If both children are absent, the message names checkIcon, since it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
