/*
 * Holds the views of layout_smartcharge_conn: a ConstraintLayout root with three icons, three text
 * views and two plain View dividers. bind looks up the eight children by id in a fixed order and
 * returns the holder only when every one is found; otherwise it throws, naming the first absent
 * id. The inflate overloads create the tree and pass its root to bind.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

public final class LayoutSmartchargeConnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView phoneIcon;

  @NonNull
  public final ImageView chargerIcon;

  @NonNull
  public final ImageView batteryIcon;

  /**
   * Filled from the view with id chargeStatusText, so that id, not statusText, must exist in the
   * layout.
   */
  @NonNull
  public final CustomFontTextView statusText;

  @NonNull
  public final CustomFontTextView hintText;

  @NonNull
  public final CustomFontTextView tipText;

  /**
   * Both dividers are typed as plain View, so their class in the layout is not constrained.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  private LayoutSmartchargeConnBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView phoneIcon, @NonNull ImageView chargerIcon, @NonNull ImageView batteryIcon,
      @NonNull CustomFontTextView statusText, @NonNull CustomFontTextView hintText,
      @NonNull CustomFontTextView tipText, @NonNull View divider1, @NonNull View divider2) {
    this.rootView = rootView;
    this.phoneIcon = phoneIcon;
    this.chargerIcon = chargerIcon;
    this.batteryIcon = batteryIcon;
    this.statusText = statusText;
    this.hintText = hintText;
    this.tipText = tipText;
    this.divider1 = divider1;
    this.divider2 = divider2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSmartchargeConnBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSmartchargeConnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root rather than parent; a true attachToParent then needs
    // a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_smartcharge_conn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSmartchargeConnBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookup order decides which id is reported when several are missing; for example, with
    // hintText and divider2 both absent, chargeStatusText's successor hintText is named.
    missingId: {
      id = R.id.phoneIcon;
      ImageView phoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneIcon == null) {
        break missingId;
      }

      id = R.id.chargerIcon;
      ImageView chargerIcon = ViewBindings.findChildViewById(rootView, id);
      if (chargerIcon == null) {
        break missingId;
      }

      id = R.id.batteryIcon;
      ImageView batteryIcon = ViewBindings.findChildViewById(rootView, id);
      if (batteryIcon == null) {
        break missingId;
      }

      id = R.id.chargeStatusText;
      CustomFontTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.hintText;
      CustomFontTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.tipText;
      CustomFontTextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs last; any other root type throws ClassCastException.
      return new LayoutSmartchargeConnBinding((ConstraintLayout) rootView, phoneIcon, chargerIcon,
          batteryIcon, statusText, hintText, tipText, divider1, divider2);
    }
    // Turns id into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
