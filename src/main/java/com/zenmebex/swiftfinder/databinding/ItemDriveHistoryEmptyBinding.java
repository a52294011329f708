/*
 * Gives typed access to the item_drive_history_empty layout, a RelativeLayout holding two text
 * views. inflate builds the layout and passes its root to bind. bind requires both texts, looking
 * up addressText first and empty_title_text second, and throws on the first one missing.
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

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

public final class ItemDriveHistoryEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final CustomFontTextView emptyHintText;

  @NonNull
  public final CustomFontTextView emptyTitleText;

  private ItemDriveHistoryEmptyBinding(@NonNull RelativeLayout rootLayout,
      @NonNull CustomFontTextView emptyHintText,
      @NonNull CustomFontTextView emptyTitleText) {
    this.rootLayout = rootLayout;
    this.emptyHintText = emptyHintText;
    this.emptyTitleText = emptyTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemDriveHistoryEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDriveHistoryEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than the inflater, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_drive_history_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDriveHistoryEmptyBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required child that is missing.
    int id;
    missingId: {
      // emptyHintText is bound from the addressText id, so the field and id names differ; renaming
      // either side means updating this lookup.
      id = R.id.addressText;
      CustomFontTextView emptyHintText = ViewBindings.findChildViewById(rootView, id);
      if (emptyHintText == null) {
        break missingId;
      }

      id = R.id.empty_title_text;
      CustomFontTextView emptyTitleText = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitleText == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so missing children are reported before
      // a wrong root type.
      return new ItemDriveHistoryEmptyBinding((RelativeLayout) rootView, emptyHintText,
          emptyTitleText);
    }
    // If both texts are missing, the message names addressText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
