/*
 * Binds the car-locator tutorial layout, whose root is a ScrollView holding a button and a text
 * view. Either inflate overload passes the new root to bind, which requires both children and
 * otherwise throws an exception naming the missing id.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontButton;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

public final class ActivityTutorialsCarLocatorBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootScroll;

  /**
   * Bound from R.id.actionButton, so the field name and the layout id differ and must each be
   * updated separately.
   */
  @NonNull
  public final CustomFontButton carLocatorButton;

  @NonNull
  public final CustomFontTextView carLocatorText;

  private ActivityTutorialsCarLocatorBinding(@NonNull ScrollView rootScroll,
      @NonNull CustomFontButton carLocatorButton, @NonNull CustomFontTextView carLocatorText) {
    this.rootScroll = rootScroll;
    this.carLocatorButton = carLocatorButton;
    this.carLocatorText = carLocatorText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootScroll;
  }

  @NonNull
  public static ActivityTutorialsCarLocatorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorialsCarLocatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Parent only shapes layout params, and the explicit addView runs
    // when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_tutorials_car_locator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorialsCarLocatorBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.actionButton;
      CustomFontButton carLocatorButton = ViewBindings.findChildViewById(rootView, id);
      if (carLocatorButton == null) {
        break missingId;
      }

      id = R.id.car_locator_text;
      CustomFontTextView carLocatorText = ViewBindings.findChildViewById(rootView, id);
      if (carLocatorText == null) {
        break missingId;
      }

      // The ScrollView cast is the only check on the root's type and throws ClassCastException for
      // any other root.
      return new ActivityTutorialsCarLocatorBinding((ScrollView) rootView, carLocatorButton,
          carLocatorText);
    }
    // Reached only after a break, with id naming the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
