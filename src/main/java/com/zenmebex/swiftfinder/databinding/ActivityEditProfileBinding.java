/*
 * Wraps the activity_edit_profile layout, whose root is a RelativeLayout, and exposes fifteen of
 * its descendants as final fields: two circular avatar images, an EditText, a LinearLayout, three
 * row RelativeLayouts, a RecyclerView, three labels and four dividers. inflate builds the tree and
 * delegates to bind. bind looks each view up in field order and either builds the binding or
 * throws with the resource name of the first missing one. Unlike the root-exposing bindings, no
 * public field refers to the root, so getRoot is the only way to reach it.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityEditProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * CircleImageView comes from the de.hdodenhof library imported above. Both avatar fields use
   * that class, so the views the layout gives these ids must be instances of it.
   */
  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final EditText editText;

  @NonNull
  public final CircleImageView secondaryAvatar;

  /**
   * Resolved from R.id.content_layout. Like every child field here, it is found anywhere below the
   * root, not only among direct children.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout rowLayoutOne;

  @NonNull
  public final RelativeLayout rowLayoutTwo;

  @NonNull
  public final RelativeLayout rowLayoutThree;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomFontTextView labelOne;

  @NonNull
  public final CustomFontTextView labelTwo;

  @NonNull
  public final CustomFontTextView labelThree;

  /**
   * The dividers are typed as plain View, so any view class under these ids binds without a cast
   * failure.
   */
  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerFour;

  /**
   * Only bind calls this, and only after confirming that every argument is non-null.
   */
  private ActivityEditProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView avatarImage, @NonNull EditText editText,
      @NonNull CircleImageView secondaryAvatar, @NonNull LinearLayout contentLayout,
      @NonNull RelativeLayout rowLayoutOne, @NonNull RelativeLayout rowLayoutTwo,
      @NonNull RelativeLayout rowLayoutThree, @NonNull RecyclerView recyclerView,
      @NonNull CustomFontTextView labelOne, @NonNull CustomFontTextView labelTwo,
      @NonNull CustomFontTextView labelThree, @NonNull View dividerOne, @NonNull View dividerTwo,
      @NonNull View dividerThree, @NonNull View dividerFour) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.editText = editText;
    this.secondaryAvatar = secondaryAvatar;
    this.contentLayout = contentLayout;
    this.rowLayoutOne = rowLayoutOne;
    this.rowLayoutTwo = rowLayoutTwo;
    this.rowLayoutThree = rowLayoutThree;
    this.recyclerView = recyclerView;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.dividerFour = dividerFour;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to that
    // parent. A true attachToParent needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The root is cast only in the return below, so a root that is not a RelativeLayout still goes
    // through all fifteen lookups before ClassCastException is thrown.
    missingId: {
      id = R.id.avatar_image;
      // findChildViewById returns null when no descendant has the id. Its generic result is cast
      // to the declared type, so a view of the wrong class throws ClassCastException instead of
      // breaking out.
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, R.id.avatar_image);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, R.id.edit_text);
      if (editText == null) {
        break missingId;
      }

      id = R.id.secondary_avatar;
      CircleImageView secondaryAvatar = ViewBindings.findChildViewById(rootView, R.id.secondary_avatar);
      if (secondaryAvatar == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.content_layout);
      if (contentLayout == null) {
        break missingId;
      }

      // The three rows are looked up in order one, two, three. If both row_layout_one and
      // row_layout_three are absent, only row_layout_one is reported.
      id = R.id.row_layout_one;
      RelativeLayout rowLayoutOne = ViewBindings.findChildViewById(rootView, R.id.row_layout_one);
      if (rowLayoutOne == null) {
        break missingId;
      }

      id = R.id.row_layout_two;
      RelativeLayout rowLayoutTwo = ViewBindings.findChildViewById(rootView, R.id.row_layout_two);
      if (rowLayoutTwo == null) {
        break missingId;
      }

      id = R.id.row_layout_three;
      RelativeLayout rowLayoutThree = ViewBindings.findChildViewById(rootView, R.id.row_layout_three);
      if (rowLayoutThree == null) {
        break missingId;
      }

      // The recycler lookup comes after all three rows, so a missing recycler_view is reported
      // only when every row was found.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.label_one;
      CustomFontTextView labelOne = ViewBindings.findChildViewById(rootView, R.id.label_one);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.label_two;
      CustomFontTextView labelTwo = ViewBindings.findChildViewById(rootView, R.id.label_two);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.label_three;
      CustomFontTextView labelThree = ViewBindings.findChildViewById(rootView, R.id.label_three);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.divider_one;
      View dividerOne = ViewBindings.findChildViewById(rootView, R.id.divider_one);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.divider_two;
      View dividerTwo = ViewBindings.findChildViewById(rootView, R.id.divider_two);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.divider_three;
      View dividerThree = ViewBindings.findChildViewById(rootView, R.id.divider_three);
      if (dividerThree == null) {
        break missingId;
      }

      id = R.id.divider_four;
      View dividerFour = ViewBindings.findChildViewById(rootView, R.id.divider_four);
      if (dividerFour == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null, so every field of the new binding
      // is set.
      return new ActivityEditProfileBinding((RelativeLayout) rootView, avatarImage, editText,
          secondaryAvatar, contentLayout, rowLayoutOne, rowLayoutTwo, rowLayoutThree, recyclerView,
          labelOne, labelTwo, labelThree, dividerOne, dividerTwo, dividerThree, dividerFour);
    }
    // id still holds the value set just before the failed lookup, e.g. "Missing required view with
    // ID: com.zenmebex.swiftfinder:id/divider_four".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, the type callers must catch to handle
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
