/*
 * Binds the views of the item_place layout to typed, non-null fields so callers can use them
 * without their own lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind finds each required child by id in a fixed order and wraps them all in one immutable
 * holder. The root must be a RelativeLayout. A missing child stops binding with an exception
 * naming its id, so a half-filled instance is never returned.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemPlaceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RecyclerView placeList;

  @NonNull
  public final CustomFontTextView nameText;

  @NonNull
  public final CustomFontTextView addressText;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemPlaceBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView avatarView,
      @NonNull ImageView leftIcon, @NonNull ImageView rightIcon,
      @NonNull RelativeLayout contentLayout, @NonNull RecyclerView placeList,
      @NonNull CustomFontTextView nameText, @NonNull CustomFontTextView addressText) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.contentLayout = contentLayout;
    this.placeList = placeList;
    this.nameText = nameText;
    this.addressText = addressText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere; the
    // caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive the root's layout params from it, while false keeps
    // the root detached; attaching, if wanted, happens on the next lines.
    View root = inflater.inflate(R.layout.item_place, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this labelled block skips the return inside it. The code after the block
    // therefore runs only when a lookup came back null, and id then holds that lookup's id.
    missingId: {
      id = R.id.avatar_view;
      // findChildViewById yields null when no view with this id exists under rootView, which
      // triggers the break.
      CircleImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.place_list;
      RecyclerView placeList = ViewBindings.findChildViewById(rootView, id);
      if (placeList == null) {
        break missingId;
      }

      id = R.id.name_text;
      CustomFontTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.address_text;
      CustomFontTextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout; this happens only
      // after all seven children were found.
      return new ItemPlaceBinding((RelativeLayout) rootView, avatarView, leftIcon, rightIcon,
          contentLayout, placeList, nameText, addressText);
    }
    // getResourceName turns the numeric id into its full resource name. For example, if
    // avatar_view exists but left_icon is absent, the message ends in ":id/left_icon", and the
    // five lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
