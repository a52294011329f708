/*
 * Connects the item_silent_wifi_zone layout to typed fields for top and bottom dividers, an icon,
 * a zone layout, and name and status texts under a ConstraintLayout root. Both inflate overloads
 * build the tree and pass it to bind, which checks the six children by id in order. It builds the
 * binding through the private constructor only once all are present. A missing child ends in a
 * NullPointerException carrying its resource name.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

public final class ItemSilentWifiZoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View topDivider;

  /**
   * Looked up by the id ibtn_0001.
   */
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RelativeLayout zoneLayout;

  @NonNull
  public final CustomFontTextView nameText;

  /**
   * Bound from status_text; nameText comes from name_text5.
   */
  @NonNull
  public final CustomFontTextView statusText;

  @NonNull
  public final View bottomDivider;

  private ItemSilentWifiZoneBinding(@NonNull ConstraintLayout root, @NonNull View topDivider,
      @NonNull ImageView iconView, @NonNull RelativeLayout zoneLayout,
      @NonNull CustomFontTextView nameText, @NonNull CustomFontTextView statusText,
      @NonNull View bottomDivider) {
    this.root = root;
    this.topDivider = topDivider;
    this.iconView = iconView;
    this.zoneLayout = zoneLayout;
    this.nameText = nameText;
    this.statusText = statusText;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSilentWifiZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSilentWifiZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for LayoutParams only; passing false keeps the inflater from attaching, since
    // attachToParent decides that below and requires a non-null parent when true.
    View root = inflater.inflate(R.layout.item_silent_wifi_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSilentWifiZoneBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup sets id before searching, so when a break leaves the block, id names exactly the
    // view that was not found.
    missingId: {
      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.ibtn_0001;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.zone_layout;
      RelativeLayout zoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (zoneLayout == null) {
        break missingId;
      }

      id = R.id.name_text5;
      CustomFontTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.status_text;
      CustomFontTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      return new ItemSilentWifiZoneBinding((ConstraintLayout) rootView, topDivider, iconView,
          zoneLayout, nameText, statusText, bottomDivider);
    }
    // getResourceName yields package:type/name, for example
    // com.zenmebex.swiftfinder:id/status_text if the status text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
