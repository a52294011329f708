/*
 * Binds the item_add_silent_mode layout, whose root is an EasySwipeMenuLayout, together with five
 * required children, including a content layout and a menu layout. bind checks them in a fixed
 * order inside a labeled block. It returns a complete binding or throws on the first gap. Both
 * inflate overloads create the tree and hand it to bind.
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

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

public final class ItemAddSilentModeBinding implements ViewBinding {
  @NonNull
  private final EasySwipeMenuLayout rootView;

  @NonNull
  public final CustomFontTextView label;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final CustomFontTextView titleText;

  @NonNull
  public final CustomFontTextView actionText;

  private ItemAddSilentModeBinding(@NonNull EasySwipeMenuLayout rootView,
      @NonNull CustomFontTextView label, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout menuLayout, @NonNull CustomFontTextView titleText,
      @NonNull CustomFontTextView actionText) {
    this.rootView = rootView;
    this.label = label;
    this.contentLayout = contentLayout;
    this.menuLayout = menuLayout;
    this.titleText = titleText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public EasySwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddSilentModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the item with no parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddSilentModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view the item root, while the parent's layout params
    // still apply.
    View root = inflater.inflate(R.layout.item_add_silent_mode, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddSilentModeBinding bind(@NonNull View rootView) {
    // Names the lookup in progress; a null result breaks out of the labeled block with id left
    // pointing at that view.
    int id;
    missingId: {
      id = R.id.label;
      CustomFontTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.menu_layout;
      LinearLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      CustomFontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.action_text;
      CustomFontTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // Casting to EasySwipeMenuLayout fails with ClassCastException if the root is of another
      // type.
      return new ItemAddSilentModeBinding((EasySwipeMenuLayout) rootView, label, contentLayout,
          menuLayout, titleText, actionText);
    }
    // Only a break reaches here; it reports the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
