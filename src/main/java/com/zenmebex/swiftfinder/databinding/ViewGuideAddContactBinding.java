/*
 * Gives typed access to the view_guide_add_contact layout: a RelativeLayout root holding a Button,
 * title and description labels, an illustration ImageView, two step labels and a RelativeLayout
 * button group. The inflate overloads load the layout and pass its root to bind, which resolves
 * the seven children by id in a fixed order. It builds the holder only when every lookup succeeds,
 * so all public fields are non-null; otherwise it throws a NullPointerException naming the first
 * id not found.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

public final class ViewGuideAddContactBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A plain Button bound from R.id.button, unlike the CustomFontTextView fields.
   */
  @NonNull
  public final Button actionButton;

  /**
   * Bound from R.id.guide_title_text, and descriptionText from R.id.guide_string_text.
   */
  @NonNull
  public final CustomFontTextView titleText;

  @NonNull
  public final CustomFontTextView descriptionText;

  @NonNull
  public final ImageView illustration;

  @NonNull
  public final CustomFontTextView stepOneText;

  @NonNull
  public final CustomFontTextView stepTwoText;

  /**
   * Bound from R.id.button_group.
   */
  @NonNull
  public final RelativeLayout bottomLayout;

  private ViewGuideAddContactBinding(@NonNull RelativeLayout rootView,
      @NonNull Button actionButton, @NonNull CustomFontTextView titleText,
      @NonNull CustomFontTextView descriptionText, @NonNull ImageView illustration,
      @NonNull CustomFontTextView stepOneText, @NonNull CustomFontTextView stepTwoText,
      @NonNull RelativeLayout bottomLayout) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.illustration = illustration;
    this.stepOneText = stepOneText;
    this.stepTwoText = stepTwoText;
    this.bottomLayout = bottomLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuideAddContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideAddContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching is done below so bind gets the guide's
    // root, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_guide_add_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideAddContactBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiler's ability to reference concrete types.
    int id;
    // The order is button, guide_title_text, guide_string_text, illustration, step_one, step_two,
    // button_group; e.g. if step_two and button_group were both absent, id stops at R.id.step_two
    // and button_group is never checked.
    missingId: {
      id = R.id.button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.guide_title_text;
      CustomFontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.guide_string_text;
      CustomFontTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.illustration;
      ImageView illustration = ViewBindings.findChildViewById(rootView, id);
      if (illustration == null) {
        break missingId;
      }

      id = R.id.step_one;
      CustomFontTextView stepOneText = ViewBindings.findChildViewById(rootView, id);
      if (stepOneText == null) {
        break missingId;
      }

      id = R.id.step_two;
      CustomFontTextView stepTwoText = ViewBindings.findChildViewById(rootView, id);
      if (stepTwoText == null) {
        break missingId;
      }

      id = R.id.button_group;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a RelativeLayout.
      return new ViewGuideAddContactBinding((RelativeLayout) rootView, actionButton, titleText,
          descriptionText, illustration, stepOneText, stepTwoText, bottomLayout);
    }
    // The name comes from the layout id, so a missing bottomLayout is reported as id/button_group.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
