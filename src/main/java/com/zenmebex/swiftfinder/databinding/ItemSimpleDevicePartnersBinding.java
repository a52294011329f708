/*
 * Connects the item_simple_device_partners layout to typed fields for an icon, a RecyclerView of
 * partners and a title text under a LinearLayout root. The inflate overloads build the tree and
 * pass it to bind, which finds the three children by id and hands them to the private constructor.
 * If any child is absent, bind throws instead of returning a binding.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

public final class ItemSimpleDevicePartnersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView iconView;

  /**
   * Only the RecyclerView itself is bound; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView partnersList;

  @NonNull
  public final CustomFontTextView titleText;

  private ItemSimpleDevicePartnersBinding(@NonNull LinearLayout root, @NonNull ImageView iconView,
      @NonNull RecyclerView partnersList, @NonNull CustomFontTextView titleText) {
    this.root = root;
    this.iconView = iconView;
    this.partnersList = partnersList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSimpleDevicePartnersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleDevicePartnersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent shape the root's LayoutParams; the following addView
    // is the only attach, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_simple_device_partners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleDevicePartnersBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run as icon_view2, partners_list, then title_text7; the first null breaks out with
    // id set to it, and the later ones are not tried.
    missingId: {
      id = R.id.icon_view2;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.partners_list;
      RecyclerView partnersList = ViewBindings.findChildViewById(rootView, id);
      if (partnersList == null) {
        break missingId;
      }

      id = R.id.title_text7;
      CustomFontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemSimpleDevicePartnersBinding((LinearLayout) rootView, iconView, partnersList,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
