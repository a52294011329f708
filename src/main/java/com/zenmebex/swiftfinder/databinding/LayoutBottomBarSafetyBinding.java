/*
 * Binds layout_bottom_bar_safety, a LinearLayout root holding a divider, an icon, four
 * CommonTabView tabs, a RelativeLayout container and a footer divider. inflate builds the tree and
 * passes its root to bind. bind resolves the eight children by id one after another and constructs
 * the holder only when all are present. This bar has four tabs instead of five, and its container
 * is a looked-up child rather than the root.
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

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.view.CommonTabView;

public final class LayoutBottomBarSafetyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CommonTabView firstTab;

  @NonNull
  public final CommonTabView secondTab;

  @NonNull
  public final CommonTabView thirdTab;

  @NonNull
  public final CommonTabView fourthTab;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final View footerDivider;

  private LayoutBottomBarSafetyBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView icon, @NonNull CommonTabView firstTab, @NonNull CommonTabView secondTab,
      @NonNull CommonTabView thirdTab, @NonNull CommonTabView fourthTab,
      @NonNull RelativeLayout container, @NonNull View footerDivider) {
    this.rootView = rootView;
    this.divider = divider;
    this.icon = icon;
    this.firstTab = firstTab;
    this.secondTab = secondTab;
    this.thirdTab = thirdTab;
    this.fourthTab = fourthTab;
    this.container = container;
    this.footerDivider = footerDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomBarSafetyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomBarSafetyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent without being attached; it is added only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_bottom_bar_safety, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomBarSafetyBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // There are eight lookups in field order. If divider is found but safetyIcon is not, id
      // stays at safetyIcon and the exception names it, even when later ids are missing too.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The icon field holds the view with id safetyIcon.
      id = R.id.safetyIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.firstTab;
      CommonTabView firstTab = ViewBindings.findChildViewById(rootView, id);
      if (firstTab == null) {
        break missingId;
      }

      id = R.id.secondTab;
      CommonTabView secondTab = ViewBindings.findChildViewById(rootView, id);
      if (secondTab == null) {
        break missingId;
      }

      id = R.id.thirdTab;
      CommonTabView thirdTab = ViewBindings.findChildViewById(rootView, id);
      if (thirdTab == null) {
        break missingId;
      }

      id = R.id.fourthTab;
      CommonTabView fourthTab = ViewBindings.findChildViewById(rootView, id);
      if (fourthTab == null) {
        break missingId;
      }

      // Here container is a real child found by the container id, so unlike the item bindings it
      // is a different object from getRoot().
      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.footerDivider;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new LayoutBottomBarSafetyBinding((LinearLayout) rootView, divider, icon, firstTab,
          secondTab, thirdTab, fourthTab, container, footerDivider);
    }
    // Only a break reaches this line, so id names the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
