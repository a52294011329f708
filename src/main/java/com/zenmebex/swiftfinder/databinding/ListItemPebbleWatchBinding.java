/*
 * Binds an inflated list-item layout whose root is a RelativeLayout and holds twelve child views
 * as final fields: seven images, three text labels, an inner RelativeLayout and a
 * ThingsActionView. inflate builds the layout resource and passes its root to bind, and callers
 * that already have the inflated view can call bind directly. bind checks the twelve ids one after
 * another and fails on the first that is missing, so a binding is never built with only some of
 * its views. The field names differ from the ids they are bound to, so the lookups in bind are the
 * reference for which view each field holds.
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
import com.zenmebex.swiftfinder.view.ThingsActionView;

public final class ListItemPebbleWatchBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final ImageView imageFive;

  @NonNull
  public final ImageView imageSix;

  @NonNull
  public final CustomFontTextView labelOne;

  @NonNull
  public final CustomFontTextView labelTwo;

  @NonNull
  public final RelativeLayout innerLayout;

  @NonNull
  public final ImageView imageSeven;

  @NonNull
  public final ThingsActionView actionView;

  @NonNull
  public final CustomFontTextView labelThree;

  /**
   * Private, so every instance comes from bind with all twelve references already checked
   * non-null.
   */
  private ListItemPebbleWatchBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageOne,
      @NonNull ImageView imageTwo, @NonNull ImageView imageThree, @NonNull ImageView imageFour,
      @NonNull ImageView imageFive, @NonNull ImageView imageSix,
      @NonNull CustomFontTextView labelOne, @NonNull CustomFontTextView labelTwo,
      @NonNull RelativeLayout innerLayout, @NonNull ImageView imageSeven,
      @NonNull ThingsActionView actionView, @NonNull CustomFontTextView labelThree) {
    this.rootView = rootView;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.imageSix = imageSix;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.innerLayout = innerLayout;
    this.imageSeven = imageSeven;
    this.actionView = actionView;
    this.labelThree = labelThree;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPebbleWatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so no container supplies layout parameters to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPebbleWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below rather than to the inflater. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_pebble_watch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPebbleWatchBinding bind(@NonNull View rootView) {
    int id;
    // The block is a jump target: any null lookup breaks out of it to the error path, with id
    // still set to the id that failed.
    missingId: {
      id = R.id.top_icon;
      // imageOne is bound to top_icon and imageTwo to primary_icon; the remaining fields pair with
      // their ids in this same order.
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.primary_icon;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.image_three;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.batteryIcon;
      ImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = R.id.alert_icon;
      ImageView imageFive = ViewBindings.findChildViewById(rootView, id);
      if (imageFive == null) {
        break missingId;
      }

      id = R.id.arrow_icon;
      ImageView imageSix = ViewBindings.findChildViewById(rootView, id);
      if (imageSix == null) {
        break missingId;
      }

      id = R.id.distanceText;
      CustomFontTextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.timeText;
      CustomFontTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.inner_layout;
      RelativeLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      id = R.id.device_icon;
      ImageView imageSeven = ViewBindings.findChildViewById(rootView, id);
      if (imageSeven == null) {
        break missingId;
      }

      id = R.id.action_view;
      ThingsActionView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      // The last check is tv_time. All eleven lookups before it must have succeeded to get here.
      id = R.id.tv_time;
      CustomFontTextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout, otherwise a ClassCastException is thrown
      // here.
      return new ListItemPebbleWatchBinding((RelativeLayout) rootView, imageOne, imageTwo,
          imageThree, imageFour, imageFive, imageSix, labelOne, labelTwo, innerLayout, imageSeven,
          actionView, labelThree);
    }
    // Only a failed lookup reaches this point. If, say, batteryIcon is absent, the first three
    // lookups succeed, id holds batteryIcon, and the exception message ends with that resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
