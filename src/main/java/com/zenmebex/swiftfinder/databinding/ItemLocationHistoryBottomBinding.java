/*
 * Binds item_location_history_bottom, whose whole layout is one CustomFontTextView used as the
 * root. The binding has no child fields and carries only that root, typed so getRoot needs no
 * cast.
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

public final class ItemLocationHistoryBottomBinding implements ViewBinding {
  @NonNull
  private final CustomFontTextView root;

  private ItemLocationHistoryBottomBinding(@NonNull CustomFontTextView root) {
    this.root = root;
  }

  @Override
  @NonNull
  public CustomFontTextView getRoot() {
    return root;
  }

  @NonNull
  public static ItemLocationHistoryBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationHistoryBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent set to true adds the view by hand and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_location_history_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationHistoryBottomBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path, and casting null would succeed, so a null
    // root is reported here by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a CustomFontTextView.
    return new ItemLocationHistoryBottomBinding((CustomFontTextView) rootView);
  }
}
