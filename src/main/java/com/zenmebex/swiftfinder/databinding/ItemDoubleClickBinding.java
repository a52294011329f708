/*
 * Gives typed access to the item_double_click layout, a RelativeLayout with an icon and a text.
 * inflate builds the layout and passes its root to bind. bind requires checkIcon and click_text in
 * that order and names the first absent one in a NullPointerException. The root is stored both as
 * rootLayout and as clickLayout.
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

public final class ItemDoubleClickBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView clickIcon;

  @NonNull
  public final RelativeLayout clickLayout;

  @NonNull
  public final CustomFontTextView clickText;

  private ItemDoubleClickBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView clickIcon, @NonNull RelativeLayout clickLayout,
      @NonNull CustomFontTextView clickText) {
    this.rootLayout = rootLayout;
    this.clickIcon = clickIcon;
    this.clickLayout = clickLayout;
    this.clickText = clickText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemDoubleClickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoubleClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so the parent here only supplies layout params, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_double_click, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoubleClickBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required child that is missing.
    int id;
    missingId: {
      id = R.id.checkIcon;
      ImageView clickIcon = ViewBindings.findChildViewById(rootView, id);
      if (clickIcon == null) {
        break missingId;
      }

      // clickLayout comes from casting the root, not from a lookup. A root of another type fails
      // here with ClassCastException, after checkIcon is found but before click_text is checked.
      RelativeLayout clickLayout = (RelativeLayout) rootView;

      id = R.id.click_text;
      CustomFontTextView clickText = ViewBindings.findChildViewById(rootView, id);
      if (clickText == null) {
        break missingId;
      }

      return new ItemDoubleClickBinding((RelativeLayout) rootView, clickIcon, clickLayout,
          clickText);
    }
    // When only click_text is missing, the message ends in :id/click_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
