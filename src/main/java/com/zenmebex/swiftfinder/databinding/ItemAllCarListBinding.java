/*
 * Binds the item_all_car_list layout: a RelativeLayout root with three required text views for a
 * name, a plate and a status. inflate creates the tree and passes it to bind. bind checks the
 * three ids in order and either returns a complete binding or throws.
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

public final class ItemAllCarListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontTextView nameText;

  @NonNull
  public final CustomFontTextView plateText;

  @NonNull
  public final CustomFontTextView statusText;

  private ItemAllCarListBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontTextView nameText, @NonNull CustomFontTextView plateText,
      @NonNull CustomFontTextView statusText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.plateText = plateText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllCarListBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllCarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the returned view is the item root; the later addView requires parent
    // to be non-null.
    View root = inflater.inflate(R.layout.item_all_car_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllCarListBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the missing view. For
    // example, if name_text is found but plate_text is not, it holds plate_text.
    int id;
    missingId: {
      id = R.id.name_text;
      CustomFontTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.plate_text;
      CustomFontTextView plateText = ViewBindings.findChildViewById(rootView, id);
      if (plateText == null) {
        break missingId;
      }

      id = R.id.status_text;
      CustomFontTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ItemAllCarListBinding((RelativeLayout) rootView, nameText, plateText, statusText);
    }
    // Reached only by a break out of the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
