/*
 * Holds the views of layout_shoot_header: a RelativeLayout root with an icon, a LinearLayout
 * container, a Material TabLayout, four text views and a plain View divider. bind finds the eight
 * children by id in field order and either returns the holder or throws with the name of the first
 * missing id. inflate builds the tree and delegates to bind.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

public final class LayoutShootHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Looked up as a child by the container id; it is not the root view.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * A Material components TabLayout; the view with this id must be that type, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final CustomFontTextView tabTitle;

  @NonNull
  public final CustomFontTextView leftText;

  @NonNull
  public final CustomFontTextView centerText;

  @NonNull
  public final CustomFontTextView rightText;

  /**
   * Typed as a plain View, so any view class carrying this id satisfies bind.
   */
  @NonNull
  public final View divider;

  private LayoutShootHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout container, @NonNull TabLayout tabs, @NonNull CustomFontTextView tabTitle,
      @NonNull CustomFontTextView leftText, @NonNull CustomFontTextView centerText,
      @NonNull CustomFontTextView rightText, @NonNull View divider) {
    this.rootView = rootView;
    this.icon = icon;
    this.container = container;
    this.tabs = tabs;
    this.tabTitle = tabTitle;
    this.leftText = leftText;
    this.centerText = centerText;
    this.rightText = rightText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShootHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the root is inflated without parent layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShootHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the new root; attaching is done separately and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_shoot_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShootHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The eight lookups each store their id first, so a break leaves id holding the failing view's
    // id.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tabTitle;
      CustomFontTextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      id = R.id.leftText;
      CustomFontTextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.centerText;
      CustomFontTextView centerText = ViewBindings.findChildViewById(rootView, id);
      if (centerText == null) {
        break missingId;
      }

      id = R.id.rightText;
      CustomFontTextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every lookup has succeeded.
      return new LayoutShootHeaderBinding((RelativeLayout) rootView, icon, container, tabs, tabTitle,
          leftText, centerText, rightText, divider);
    }
    // Reports the resource name of id instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
