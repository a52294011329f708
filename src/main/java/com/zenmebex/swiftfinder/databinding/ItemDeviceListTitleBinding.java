/*
 * Gives typed access to the item_device_list_title layout, whose root is itself a single
 * CustomFontTextView; with no children to look up, bind only checks for null and casts.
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

public final class ItemDeviceListTitleBinding implements ViewBinding {
  @NonNull
  private final CustomFontTextView rootText;

  @NonNull
  public final CustomFontTextView titleText;

  private ItemDeviceListTitleBinding(@NonNull CustomFontTextView rootText,
      @NonNull CustomFontTextView titleText) {
    this.rootText = rootText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CustomFontTextView getRoot() {
    return rootText;
  }

  @NonNull
  public static ItemDeviceListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView, not by the inflater, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_device_list_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceListTitleBinding bind(@NonNull View rootView) {
    // This is the only case bind reports by message; a root of another type fails at the cast with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CustomFontTextView titleText = (CustomFontTextView) rootView;

    // titleText and the root are the same view, so getRoot and titleText return one object.
    return new ItemDeviceListTitleBinding((CustomFontTextView) rootView, titleText);
  }
}
