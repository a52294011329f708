/*
 * Gives typed access to the add car charger layout's six required children, a clearable text
 * input, an icon and four custom-font text views, under a RelativeLayout root. inflate creates the
 * tree unattached and calls bind. bind checks the ids one by one in field order and only builds
 * the binding once all six are found; otherwise it throws naming the first missing id.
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
import com.zenmebex.swiftfinder.view.ClearEditText;

public final class ActivityAddCarChargerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ClearEditText inputText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final CustomFontTextView labelText;

  @NonNull
  public final CustomFontTextView headerText;

  @NonNull
  public final CustomFontTextView hintText;

  @NonNull
  public final CustomFontTextView actionText;

  private ActivityAddCarChargerBinding(@NonNull RelativeLayout rootView,
      @NonNull ClearEditText inputText, @NonNull ImageView iconImage,
      @NonNull CustomFontTextView labelText, @NonNull CustomFontTextView headerText,
      @NonNull CustomFontTextView hintText, @NonNull CustomFontTextView actionText) {
    this.rootView = rootView;
    this.inputText = inputText;
    this.iconImage = iconImage;
    this.labelText = labelText;
    this.headerText = headerText;
    this.hintText = hintText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCarChargerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCarChargerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so bind receives its own root. The optional addView
    // afterwards needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_car_charger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCarChargerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set, so the exception below names exactly that
    // view. For example, a layout lacking hint_text fails there, after the first four lookups
    // succeeded.
    missingId: {
      id = R.id.input_text;
      ClearEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.label_text;
      CustomFontTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.header_text;
      CustomFontTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.hint_text;
      CustomFontTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.action_text;
      CustomFontTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if the layout's top view is
      // another type.
      return new ActivityAddCarChargerBinding((RelativeLayout) rootView, inputText, iconImage,
          labelText, headerText, hintText, actionText);
    }
    // Converts the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
