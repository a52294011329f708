/*
 * Binds the item_guardian layout, whose root is an EasySwipeMenuLayout holding an avatar, a
 * LinearLayout container, a RelativeLayout swipe area and four CustomFontTextView labels. Both
 * inflate overloads end in bind. bind resolves seven children by id in a fixed order and stops at
 * the first one that is missing. The object only holds these references, so everything the row
 * does is set up by the code that reads its fields.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ItemGuardianBinding implements ViewBinding {
  /**
   * Typed as EasySwipeMenuLayout so code calling getRoot can use the swipe layout's own methods
   * without a cast.
   */
  @NonNull
  private final EasySwipeMenuLayout root;

  @NonNull
  public final CustomFontTextView nameText;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RelativeLayout swipeContent;

  @NonNull
  public final CustomFontTextView phoneText;

  @NonNull
  public final CustomFontTextView relationText;

  @NonNull
  public final CustomFontTextView statusText;

  private ItemGuardianBinding(@NonNull EasySwipeMenuLayout root,
      @NonNull CustomFontTextView nameText, @NonNull CircleImageView avatar,
      @NonNull LinearLayout container, @NonNull RelativeLayout swipeContent,
      @NonNull CustomFontTextView phoneText, @NonNull CustomFontTextView relationText,
      @NonNull CustomFontTextView statusText) {
    this.root = root;
    this.nameText = nameText;
    this.avatar = avatar;
    this.container = container;
    this.swipeContent = swipeContent;
    this.phoneText = phoneText;
    this.relationText = relationText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public EasySwipeMenuLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemGuardianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuardianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below rather than by the inflater, so bind always receives the
    // inflated root itself. A true attachToParent with a null parent fails on the addView call.
    View root = inflater.inflate(R.layout.item_guardian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuardianBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      // Both the lookup and the error message depend on this id matching a view inside this
      // layout.
      id = R.id.delete_text;
      CustomFontTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.content_layout3;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // findChildViewById is generic, so the type check happens at this assignment. The view with
      // this id must be a RelativeLayout or a subclass of it, or a ClassCastException is thrown
      // instead of the missing-view error.
      id = R.id.swipeContent;
      RelativeLayout swipeContent = ViewBindings.findChildViewById(rootView, id);
      if (swipeContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      CustomFontTextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.relationText;
      CustomFontTextView relationText = ViewBindings.findChildViewById(rootView, id);
      if (relationText == null) {
        break missingId;
      }

      id = R.id.statusText;
      CustomFontTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The argument order must follow the constructor's parameter order. Four of the arguments
      // share the CustomFontTextView type, so swapping two of them would still compile and would
      // bind the wrong labels.
      return new ItemGuardianBinding((EasySwipeMenuLayout) rootView, nameText, avatar, container,
          swipeContent, phoneText, relationText, statusText);
    }
    // id is the first lookup that came back null. getResourceName turns it into a full
    // package:id/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
