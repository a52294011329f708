/*
 * Wraps an inflated list-item layout whose root is a FrameLayout and exposes six of its child
 * views as final fields, so callers look each view up once. An instance comes either from inflate,
 * which builds the layout resource and then hands the root to bind, or from bind called directly
 * on a view inflated elsewhere. bind resolves every required child by id in a fixed order and
 * stops at the first one it cannot find, throwing a NullPointerException that names that id. A
 * binding that is returned therefore has all of its fields set.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;
import com.zenmebex.swiftfinder.view.ThingsActionView;

public final class ListItemParkingNoDeviceBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, whose override narrows the return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView primaryIcon;

  @NonNull
  public final ImageView secondaryIcon;

  @NonNull
  public final ImageView tertiaryIcon;

  @NonNull
  public final CustomFontTextView titleText;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ThingsActionView actionView;

  /**
   * Private, so the only way to get an instance is through bind, after each child has been checked
   * for null.
   */
  private ListItemParkingNoDeviceBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView primaryIcon, @NonNull ImageView secondaryIcon,
      @NonNull ImageView tertiaryIcon, @NonNull CustomFontTextView titleText,
      @NonNull RelativeLayout contentLayout, @NonNull ThingsActionView actionView) {
    this.rootView = rootView;
    this.primaryIcon = primaryIcon;
    this.secondaryIcon = secondaryIcon;
    this.tertiaryIcon = tertiaryIcon;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.actionView = actionView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemParkingNoDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemParkingNoDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.list_item_parking_no_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemParkingNoDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before the lookup, so a break leaves id holding the first
    // view that was not found.
    missingId: {
      id = R.id.primary_icon;
      ImageView primaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (primaryIcon == null) {
        break missingId;
      }

      id = R.id.secondary_icon;
      ImageView secondaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondaryIcon == null) {
        break missingId;
      }

      id = R.id.arrow_icon;
      ImageView tertiaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryIcon == null) {
        break missingId;
      }

      id = R.id.timeText;
      CustomFontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.action_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.action_view;
      ThingsActionView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      // The cast needs the root given to bind to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ListItemParkingNoDeviceBinding((FrameLayout) rootView, primaryIcon,
          secondaryIcon, tertiaryIcon, titleText, contentLayout, actionView);
    }
    // Reached only through a break. For example, if primary_icon is found but secondary_icon is
    // not, id still holds secondary_icon, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
