/*
 * Connects the item_title layout to typed fields for an icon and a title text under a
 * RelativeLayout root. inflate builds the tree and hands it to bind, which finds both views by id
 * and passes them to the private constructor. If either view cannot be found, bind throws a
 * NullPointerException naming the first missing id.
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

public final class ItemTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Bound from iv_back; titleText comes from click_text.
   */
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final CustomFontTextView titleText;

  private ItemTitleBinding(@NonNull RelativeLayout root, @NonNull ImageView iconView,
      @NonNull CustomFontTextView titleText) {
    this.root = root;
    this.iconView = iconView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A break jumps over the return with id still on the failed lookup; iv_back is checked first,
    // so if both views are missing only iv_back is reported.
    missingId: {
      id = R.id.iv_back;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.click_text;
      CustomFontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemTitleBinding((RelativeLayout) rootView, iconView, titleText);
    }
    // Expands the failed id to its full resource name, such as
    // com.zenmebex.swiftfinder:id/click_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
