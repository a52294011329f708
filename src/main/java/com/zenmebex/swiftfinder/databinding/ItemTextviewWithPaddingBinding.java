/*
 * Wraps the item_textview_with_padding layout, whose root CustomFontTextView is the single bound
 * view. inflate creates the tree and passes it to bind, which casts the root and stores that one
 * object in both root and textView, making no child lookups.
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

public final class ItemTextviewWithPaddingBinding implements ViewBinding {
  @NonNull
  private final CustomFontTextView root;

  @NonNull
  public final CustomFontTextView textView;

  private ItemTextviewWithPaddingBinding(@NonNull CustomFontTextView root,
      @NonNull CustomFontTextView textView) {
    this.root = root;
    this.textView = textView;
  }

  @Override
  @NonNull
  public CustomFontTextView getRoot() {
    return root;
  }

  @NonNull
  public static ItemTextviewWithPaddingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextviewWithPaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only gives the root its LayoutParams here; when attachToParent is true the addView
    // below attaches it, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_textview_with_padding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextviewWithPaddingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root, so a layout whose root is not a CustomFontTextView fails here with
    // ClassCastException.
    CustomFontTextView textView = (CustomFontTextView) rootView;

    return new ItemTextviewWithPaddingBinding((CustomFontTextView) rootView, textView);
  }
}
