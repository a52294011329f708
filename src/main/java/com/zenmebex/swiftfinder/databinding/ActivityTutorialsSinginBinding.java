/*
 * Binds the activity_tutorials_singin layout to one sign-in button, two icons and five text views
 * under a RelativeLayout root. Both inflate overloads funnel into bind, which resolves the eight
 * children by ID in a fixed order. If any child is missing, bind throws naming the first absent
 * ID; otherwise it builds the binding through the private constructor. The public fields are
 * final, so they always point at views in the tree this binding was created for.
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
import com.zenmebex.swiftfinder.component.view.CustomFontButton;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

public final class ActivityTutorialsSinginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound to R.id.sign_in_button.
   */
  @NonNull
  public final CustomFontButton signInButton;

  /**
   * Bound to R.id.second_icon, although the field is called leftIcon.
   */
  @NonNull
  public final ImageView leftIcon;

  /**
   * Bound to R.id.right_icon.
   */
  @NonNull
  public final ImageView rightIcon;

  /**
   * The five text fields map in order to first_text4, second_text5, third_text5, fourth_text3 and
   * fifth_text3; the numeric suffixes are part of the IDs.
   */
  @NonNull
  public final CustomFontTextView firstText;

  @NonNull
  public final CustomFontTextView secondText;

  @NonNull
  public final CustomFontTextView thirdText;

  @NonNull
  public final CustomFontTextView fourthText;

  @NonNull
  public final CustomFontTextView fifthText;

  private ActivityTutorialsSinginBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontButton signInButton, @NonNull ImageView leftIcon,
      @NonNull ImageView rightIcon, @NonNull CustomFontTextView firstText,
      @NonNull CustomFontTextView secondText, @NonNull CustomFontTextView thirdText,
      @NonNull CustomFontTextView fourthText, @NonNull CustomFontTextView fifthText) {
    this.rootView = rootView;
    this.signInButton = signInButton;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutorialsSinginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorialsSinginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach=false returns the layout's own root, so bind receives the view whose
    // children it searches.
    View root = inflater.inflate(R.layout.activity_tutorials_singin, parent, false);
    // A null parent here causes a NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorialsSinginBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // Each lookup stores its ID in id before searching. For example, if sign_in_button and
    // second_icon exist but right_icon does not, the message names right_icon.
    missingId: {
      id = R.id.sign_in_button;
      CustomFontButton signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.second_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.first_text4;
      CustomFontTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_text5;
      CustomFontTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.third_text5;
      CustomFontTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.fourth_text3;
      CustomFontTextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.fifth_text3;
      CustomFontTextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      // Needs a RelativeLayout root; any other root type makes this cast throw ClassCastException.
      return new ActivityTutorialsSinginBinding((RelativeLayout) rootView, signInButton, leftIcon,
          rightIcon, firstText, secondText, thirdText, fourthText, fifthText);
    }
    // Reached only after a break; the resource name makes the thrown message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
