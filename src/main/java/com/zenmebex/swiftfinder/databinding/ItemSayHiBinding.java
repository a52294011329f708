/*
 * Connects the item_say_hi layout to typed fields for its avatar image, status icon and name text.
 * Both inflate overloads build the view tree and pass it to bind, which finds each child by id and
 * hands them, with the root, to the private constructor. Every field of a returned binding is
 * therefore non-null and points into the same tree that getRoot returns.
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

public final class ItemSayHiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final CustomFontTextView nameText;

  private ItemSayHiBinding(@NonNull RelativeLayout root, @NonNull CircleImageView avatarImage,
      @NonNull ImageView statusIcon, @NonNull CustomFontTextView nameText) {
    this.root = root;
    this.avatarImage = avatarImage;
    this.statusIcon = statusIcon;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSayHiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSayHiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies the root's LayoutParams here; attaching is left to the flag below,
    // which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.item_say_hi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSayHiBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Any break leaves the block with id still set to the lookup that failed, skipping the return;
    // checks run in field order, so the first missing view is the one reported.
    missingId: {
      id = R.id.iv_image;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.right_icon2;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      CustomFontTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new ItemSayHiBinding((RelativeLayout) rootView, avatarImage, statusIcon, nameText);
    }
    // Gives the id's full resource name, for example com.zenmebex.swiftfinder:id/tv_name when the
    // name text is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
