/*
 * Gives typed access to six child views of an inflated list-item layout rooted at a FrameLayout:
 * two images, two text labels, a content RelativeLayout and a ThingsActionView. inflate creates
 * the view from the layout resource and delegates to bind, and bind can also be called on a view
 * inflated some other way. The lookups run in a fixed order and the first one that returns null
 * aborts with a NullPointerException naming that id. A returned binding therefore never holds a
 * null field.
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

public final class ListItemUntrackableBinding implements ViewBinding {
  /**
   * Private and returned through getRoot as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final CustomFontTextView labelOne;

  @NonNull
  public final CustomFontTextView labelTwo;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ThingsActionView actionView;

  /**
   * Private, so construction only happens inside bind once all six views are found.
   */
  private ListItemUntrackableBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageOne,
      @NonNull ImageView imageTwo, @NonNull CustomFontTextView labelOne,
      @NonNull CustomFontTextView labelTwo, @NonNull RelativeLayout contentLayout,
      @NonNull ThingsActionView actionView) {
    this.rootView = rootView;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.contentLayout = contentLayout;
    this.actionView = actionView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemUntrackableBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemUntrackableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching the view, and the branch below does it
    // instead. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_untrackable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemUntrackableBinding bind(@NonNull View rootView) {
    int id;
    // A null result at any step breaks to the code after this block, where id still names the view
    // that failed.
    missingId: {
      id = R.id.primary_icon;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.arrow_icon;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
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

      // The content layout comes from content_layout2, not from an id matching the field name.
      id = R.id.content_layout2;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.action_view;
      ThingsActionView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      // bind's root must be a FrameLayout for this cast to succeed.
      return new ListItemUntrackableBinding((FrameLayout) rootView, imageOne, imageTwo, labelOne,
          labelTwo, contentLayout, actionView);
    }
    // For example, if distanceText is absent, the two image lookups pass, id is left at
    // distanceText, and that resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
