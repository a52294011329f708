/*
 * Wraps the item_relationship layout, whose root is itself the single bound view. bind does no
 * child lookup: it casts the root to CustomFontTextView and stores that one object in both fields.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

public final class ItemRelationshipBinding implements ViewBinding {
  @NonNull
  private final CustomFontTextView rootView;

  /**
   * The same object as rootView, so labelText and getRoot return one view.
   */
  @NonNull
  public final CustomFontTextView labelText;

  private ItemRelationshipBinding(@NonNull CustomFontTextView rootView,
      @NonNull CustomFontTextView labelText) {
    this.rootView = rootView;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public CustomFontTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelationshipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelationshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_relationship, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelationshipBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so without this check bind would return a binding holding null
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a CustomFontTextView.
    CustomFontTextView labelText = (CustomFontTextView) rootView;

    return new ItemRelationshipBinding((CustomFontTextView) rootView, labelText);
  }
}
