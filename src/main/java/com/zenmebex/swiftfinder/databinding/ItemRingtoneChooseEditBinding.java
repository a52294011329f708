/*
 * Wraps the item_ringtone_choose_edit layout, whose RelativeLayout root is the only bound view.
 * bind casts the root and stores it as both rootView and editLayout, with no child lookups.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmebex.swiftfinder.R;

public final class ItemRingtoneChooseEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, not a child of it.
   */
  @NonNull
  public final RelativeLayout editLayout;

  private ItemRingtoneChooseEditBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout editLayout) {
    this.rootView = rootView;
    this.editLayout = editLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRingtoneChooseEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRingtoneChooseEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ringtone_choose_edit, parent, false);
    // When true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRingtoneChooseEditBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds in Java; without it a binding with null fields would
    // come back.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a RelativeLayout.
    RelativeLayout editLayout = (RelativeLayout) rootView;

    return new ItemRingtoneChooseEditBinding((RelativeLayout) rootView, editLayout);
  }
}
