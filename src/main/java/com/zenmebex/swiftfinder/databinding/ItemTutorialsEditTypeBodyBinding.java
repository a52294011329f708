/*
 * Binds the item_tutorials_edit_type_body layout. inflate builds the tree and hands its root to
 * bind. bind finds an ImageView and a CustomFontTextView by id and stores them with the root. The
 * container field is not a separate child: bind fills it with the root itself, so container and
 * getRoot() return the same object.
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

public final class ItemTutorialsEditTypeBodyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final CustomFontTextView textView;

  private ItemTutorialsEditTypeBodyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icon, @NonNull RelativeLayout container,
      @NonNull CustomFontTextView textView) {
    this.rootView = rootView;
    this.icon = icon;
    this.container = container;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTutorialsEditTypeBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTutorialsEditTypeBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent without being attached, and it is added only when
    // attachToParent is true; that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tutorials_edit_type_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTutorialsEditTypeBodyBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // No lookup is made here. container is the root cast to RelativeLayout, so changing the
      // layout's root type breaks both this cast and the one passed to the constructor.
      RelativeLayout container = (RelativeLayout) rootView;

      // The view stored in textView is the one with id typeText, so the field name and the id
      // differ.
      id = R.id.typeText;
      CustomFontTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ItemTutorialsEditTypeBodyBinding((RelativeLayout) rootView, icon, container,
          textView);
    }
    // Only a break reaches this line, so id names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
