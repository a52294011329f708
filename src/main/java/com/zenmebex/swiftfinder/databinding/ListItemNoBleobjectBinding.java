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

public final class ListItemNoBleobjectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final CustomFontTextView titleText;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final CustomFontTextView descriptionText;

  /**
   * Private, so instances exist only after bind has found all four children.
   */
  private ListItemNoBleobjectBinding(@NonNull FrameLayout rootView, @NonNull ImageView iconView,
      @NonNull CustomFontTextView titleText, @NonNull RelativeLayout contentLayout,
      @NonNull CustomFontTextView descriptionText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNoBleobjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the row receives no parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNoBleobjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that inflate returns the row's root for bind; a non-null parent
    // still provides layout parameters.
    View root = inflater.inflate(R.layout.list_item_no_bleobject, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNoBleobjectBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    // id is set before each lookup, so after a break it names the missing child. For example, if
    // description_text is absent, the first three were found and the message names
    // description_text.
    missingId: {
      id = R.id.primary_icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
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

      id = R.id.description_text;
      CustomFontTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every lookup succeeds; a root of another type
      // throws ClassCastException.
      return new ListItemNoBleobjectBinding((FrameLayout) rootView, iconView, titleText,
          contentLayout, descriptionText);
    }
    // Produces the package:type/name string of the failed id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
