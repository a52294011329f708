/*
 * Binds the activity_ncov_tutorials layout: a RelativeLayout root with one icon image and four
 * custom-font text views. inflate always goes through bind, which checks the ids in a fixed order
 * and stops at the first one that is absent. The resulting object keeps no other state besides
 * these final view references.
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

public final class ActivityNcovTutorialsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CustomFontTextView textOne;

  @NonNull
  public final CustomFontTextView textTwo;

  @NonNull
  public final CustomFontTextView textThree;

  @NonNull
  public final CustomFontTextView textFour;

  private ActivityNcovTutorialsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull CustomFontTextView textOne, @NonNull CustomFontTextView textTwo,
      @NonNull CustomFontTextView textThree, @NonNull CustomFontTextView textFour) {
    this.rootView = rootView;
    this.icon = icon;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNcovTutorialsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNcovTutorialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false uses the parent only for layout params; the
    // addView below does the attaching and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_ncov_tutorials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNcovTutorialsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id in "id".
    int id;
    missingId: {
      // The order here decides which id is reported: if both icon and text_three are absent, only
      // icon appears in the exception.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text_one;
      // The target type is inferred from the variable, so a view with this id that is not a
      // CustomFontTextView throws ClassCastException on assignment.
      CustomFontTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.text_two;
      CustomFontTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.text_three;
      CustomFontTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.text_four;
      CustomFontTextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws.
      return new ActivityNcovTutorialsBinding((RelativeLayout) rootView, icon, textOne, textTwo,
          textThree, textFour);
    }
    // getResourceName returns the package:type/entry form, so a missing textTwo yields "Missing
    // required view with ID: <package>:id/text_two".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
