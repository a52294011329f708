/*
 * Binds the activity_have_carefor layout, whose LinearLayout root holds an avatar image and two
 * text views, to typed fields. inflate builds the tree and defers to bind. bind resolves the
 * avatar, the name and the status, in that order. No instance exists unless all three were found,
 * so every public field can be read without a null check.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityHaveCareforBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final CustomFontTextView nameText;

  @NonNull
  public final CustomFontTextView statusText;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * child was found.
   */
  private ActivityHaveCareforBinding(@NonNull LinearLayout root,
      @NonNull CircleImageView avatarImage, @NonNull CustomFontTextView nameText,
      @NonNull CustomFontTextView statusText) {
    this.root = root;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityHaveCareforBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHaveCareforBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attachment happens by hand below. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_have_carefor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHaveCareforBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run avatarImage, nameText, statusText. Because id is set before each search, the
    // exception always reports the earliest missing view in that order, even when later views are
    // missing too.
    missingId: {
      id = R.id.avatarImage;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.nameText;
      CustomFontTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.statusText;
      CustomFontTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout. Any other type throws
      // ClassCastException here, after all children were already found.
      return new ActivityHaveCareforBinding((LinearLayout) rootView, avatarImage, nameText,
          statusText);
    }
    // Reports the missing view by its resource name rather than its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
