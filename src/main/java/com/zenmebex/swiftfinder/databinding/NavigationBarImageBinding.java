/*
 * Binds a navigation bar layout rooted at a RelativeLayout, holding four text labels and a
 * circular avatar image from the CircleImageView library. inflate builds the layout resource and
 * passes it to bind, and bind also accepts a view inflated elsewhere. bind fetches the five
 * children by id in order and throws a NullPointerException naming the first one it cannot find,
 * so a returned binding has every field set.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class NavigationBarImageBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot, which is typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontTextView labelOne;

  @NonNull
  public final CustomFontTextView labelTwo;

  @NonNull
  public final CustomFontTextView labelThree;

  @NonNull
  public final CustomFontTextView labelFour;

  @NonNull
  public final CircleImageView avatarImage;

  /**
   * Private, so only bind creates instances, after all five views have been resolved.
   */
  private NavigationBarImageBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontTextView labelOne, @NonNull CustomFontTextView labelTwo,
      @NonNull CustomFontTextView labelThree, @NonNull CustomFontTextView labelFour,
      @NonNull CircleImageView avatarImage) {
    this.rootView = rootView;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.avatarImage = avatarImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationBarImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root is built without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationBarImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the branch below adds it to parent, which must then be
    // non-null.
    View root = inflater.inflate(R.layout.navigation_bar_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationBarImageBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break carries the failing id out of the block.
    missingId: {
      // labelOne and labelTwo come from bar_left_text and bar_right_text, in that order.
      id = R.id.bar_left_text;
      CustomFontTextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.bar_right_text;
      CustomFontTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.label_three;
      CustomFontTextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.label_four;
      CustomFontTextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      // Looked up by id like the text views, with CircleImageView as the expected type.
      id = R.id.avatarImage;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout.
      return new NavigationBarImageBinding((RelativeLayout) rootView, labelOne, labelTwo,
          labelThree, labelFour, avatarImage);
    }
    // For example, if label_three is missing, the two bar text lookups pass and label_three is the
    // name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
