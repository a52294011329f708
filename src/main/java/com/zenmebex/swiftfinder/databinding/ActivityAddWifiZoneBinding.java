/*
 * Binds the seven required views of the activity_add_wifi_zone layout to final fields under a
 * LinearLayout root: two EditText inputs and five CustomFontTextView labels. Inflation runs
 * through bind, which stops at the first missing id and throws instead of returning a partial
 * binding.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

/**
 * Holds the root and the seven views; only bind calls the private constructor, so no field is null
 * once an instance exists.
 */
public final class ActivityAddWifiZoneBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the given view to LinearLayout after all lookups, so a
   * root of another type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from R.id.firstInput and checked first, then secondInput from R.id.secondInput; the
   * order of lookups decides which id the exception names when several are missing.
   */
  @NonNull
  public final EditText firstInput;

  @NonNull
  public final EditText secondInput;

  @NonNull
  public final CustomFontTextView titleText;

  @NonNull
  public final CustomFontTextView subtitleText;

  @NonNull
  public final CustomFontTextView labelText;

  @NonNull
  public final CustomFontTextView valueText;

  @NonNull
  public final CustomFontTextView actionText;

  private ActivityAddWifiZoneBinding(@NonNull LinearLayout rootView, @NonNull EditText firstInput,
      @NonNull EditText secondInput, @NonNull CustomFontTextView titleText,
      @NonNull CustomFontTextView subtitleText, @NonNull CustomFontTextView labelText,
      @NonNull CustomFontTextView valueText, @NonNull CustomFontTextView actionText) {
    this.rootView = rootView;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.labelText = labelText;
    this.valueText = valueText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddWifiZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddWifiZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout parameters for it without attaching.
    // addView below does the attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_wifi_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddWifiZoneBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.firstInput;
      EditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = R.id.secondInput;
      EditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = R.id.title_text6;
      CustomFontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text2;
      CustomFontTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.label_text3;
      CustomFontTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.value_text3;
      CustomFontTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.actionText;
      CustomFontTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new ActivityAddWifiZoneBinding((LinearLayout) rootView, firstInput, secondInput,
          titleText, subtitleText, labelText, valueText, actionText);
    }
    // For example, with only R.id.label_text3 missing, the first four lookups pass and id holds
    // R.id.label_text3 at the break. The message then ends with its resource name, in the form
    // package:id/label_text3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
