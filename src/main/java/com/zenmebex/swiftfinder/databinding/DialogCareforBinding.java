/*
 * Binds the four children of the dialog_carefor layout under a RelativeLayout root: a
 * CircleImageView from the hdodenhof circleimageview library, an ImageView, and two text views.
 * Both inflate paths funnel into bind, which returns a fully populated binding or throws naming
 * the first id it could not find. badgeImage is read from the icon_image id.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogCareforBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final CustomFontTextView nameText;

  @NonNull
  public final CustomFontTextView relationText;

  /**
   * Private, so a binding is made only by bind once all four children are found.
   */
  private DialogCareforBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView avatarImage, @NonNull ImageView badgeImage,
      @NonNull CustomFontTextView nameText, @NonNull CustomFontTextView relationText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.nameText = nameText;
    this.relationText = relationText;
  }

  /**
   * Always the view bind received, cast to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCareforBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCareforBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params; attaching happens only when attachToParent is
    // true, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_carefor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCareforBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.avatarImage;
      // If the view under avatarImage is not a CircleImageView, the assignment throws
      // ClassCastException.
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      // badgeImage comes from icon_image, an id constant also used by other layouts; lookups are
      // scoped to this root, so those layouts do not clash with it.
      id = R.id.icon_image;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.nameText;
      CustomFontTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.relationText;
      CustomFontTextView relationText = ViewBindings.findChildViewById(rootView, id);
      if (relationText == null) {
        break missingId;
      }

      // Only reached after all four lookups succeed; the cast requires a RelativeLayout root.
      return new DialogCareforBinding((RelativeLayout) rootView, avatarImage, badgeImage, nameText,
          relationText);
    }
    // Resolves id, still set by the failing step, into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
