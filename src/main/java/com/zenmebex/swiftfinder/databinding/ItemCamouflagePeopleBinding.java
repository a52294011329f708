/*
 * Gives typed access to the views of the item_camouflage_people layout, whose root is an
 * EasySwipeMenuLayout. inflate builds the layout and hands its root to bind, and bind can also
 * take a root inflated elsewhere. bind looks up seven required children in a fixed order and
 * throws on the first one absent, naming its id; otherwise it passes them all to the private
 * constructor. The root is stored twice: as the private rootLayout that getRoot returns and as the
 * public swipeMenuLayout.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemCamouflagePeopleBinding implements ViewBinding {
  @NonNull
  private final EasySwipeMenuLayout rootLayout;

  @NonNull
  public final RelativeLayout actionLayout;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final CustomFontTextView deleteText;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final CustomFontTextView nameText;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final EasySwipeMenuLayout swipeMenuLayout;

  private ItemCamouflagePeopleBinding(@NonNull EasySwipeMenuLayout rootLayout,
      @NonNull RelativeLayout actionLayout, @NonNull CircleImageView avatarImage,
      @NonNull LinearLayout contentLayout, @NonNull CustomFontTextView deleteText,
      @NonNull ImageView leftIcon, @NonNull CustomFontTextView nameText,
      @NonNull ImageView rightIcon, @NonNull EasySwipeMenuLayout swipeMenuLayout) {
    this.rootLayout = rootLayout;
    this.actionLayout = actionLayout;
    this.avatarImage = avatarImage;
    this.contentLayout = contentLayout;
    this.deleteText = deleteText;
    this.leftIcon = leftIcon;
    this.nameText = nameText;
    this.rightIcon = rightIcon;
    this.swipeMenuLayout = swipeMenuLayout;
  }

  @Override
  @NonNull
  public EasySwipeMenuLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemCamouflagePeopleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's own
    // layout_ attributes are dropped until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCamouflagePeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params can be applied, and attaching is turned off
    // here. The addView below does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_camouflage_people, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCamouflagePeopleBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required child that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not an EasySwipeMenuLayout fails with
      // ClassCastException before any child id is checked.
      EasySwipeMenuLayout swipeMenuLayout = (EasySwipeMenuLayout) rootView;
      // Order decides the error: if both delete_text and tv_name are missing, the exception names
      // delete_text because it is looked up first.
      id = R.id.delete_text;
      CustomFontTextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.iv_image;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.arrow_view;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.right_icon2;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.content_layout3;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ll_phone_info;
      RelativeLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.tv_name;
      CustomFontTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // swipeMenuLayout is the same cast root, so rootLayout and swipeMenuLayout refer to one
      // view.
      return new ItemCamouflagePeopleBinding((EasySwipeMenuLayout) rootView, actionLayout,
          avatarImage, contentLayout, deleteText, leftIcon, nameText, rightIcon, swipeMenuLayout);
    }
    // getResourceName gives the full package:id/entry form, so a missing tv_name yields a message
    // ending in :id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
