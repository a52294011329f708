/*
 * Wraps the item_textview_general layout, whose root is itself the only bound view. inflate builds
 * the tree and passes it to bind, which casts the root to CustomFontTextView and uses that one
 * object for both root and textView, with no child lookups.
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

public final class ItemTextviewGeneralBinding implements ViewBinding {
  @NonNull
  private final CustomFontTextView root;

  @NonNull
  public final CustomFontTextView textView;

  private ItemTextviewGeneralBinding(@NonNull CustomFontTextView root,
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
  public static ItemTextviewGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextviewGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_textview_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextviewGeneralBinding bind(@NonNull View rootView) {
    // No ids are searched, so a null rootView is the only case rejected before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // textView and root are the same object, so changes made through either show through getRoot;
    // a root of another class fails here with ClassCastException.
    CustomFontTextView textView = (CustomFontTextView) rootView;

    return new ItemTextviewGeneralBinding((CustomFontTextView) rootView, textView);
  }
}
