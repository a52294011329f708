/*
 * Binds item_location_history_empty: a RelativeLayout root with an icon and four
 * CustomFontTextView labels. Both inflate overloads end in bind. bind looks up five children in a
 * fixed order and builds the holder only when all are present, otherwise it throws naming the
 * first missing id. Some ids are shared with the location-history body and header layouts. Because
 * each search stays under its own root, the shared ids do not collide.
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

public final class ItemLocationHistoryEmptyBinding implements ViewBinding {
  /**
   * Narrowed to RelativeLayout so getRoot needs no cast.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final CustomFontTextView titleText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CustomFontTextView messageText;

  @NonNull
  public final CustomFontTextView actionText;

  @NonNull
  public final CustomFontTextView extraText;

  private ItemLocationHistoryEmptyBinding(@NonNull RelativeLayout root,
      @NonNull CustomFontTextView titleText, @NonNull ImageView icon,
      @NonNull CustomFontTextView messageText, @NonNull CustomFontTextView actionText,
      @NonNull CustomFontTextView extraText) {
    this.root = root;
    this.titleText = titleText;
    this.icon = icon;
    this.messageText = messageText;
    this.actionText = actionText;
    this.extraText = extraText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemLocationHistoryEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationHistoryEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; with attachToParent set to true the root is added by hand,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_location_history_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationHistoryEmptyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.titleText;
      CustomFontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Each id here and below must match a view under rootView, or bind throws.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The field names do not follow the ids here: date_text fills messageText and addressText
      // fills actionText. Code reading these views has to use the field names.
      id = R.id.date_text;
      CustomFontTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.addressText;
      CustomFontTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.extraText;
      CustomFontTextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      // The constructor's arguments are positional. Four of them are CustomFontTextView, so their
      // order must match the parameter order exactly.
      return new ItemLocationHistoryEmptyBinding((RelativeLayout) rootView, titleText, icon,
          messageText, actionText, extraText);
    }
    // For example, if titleText and icon are found but date_text is missing, the message names
    // date_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
