/*
 * Binds layout_bottom_bar, a LinearLayout root holding a divider and five CommonTabView tabs.
 * inflate builds the tree and passes the root to bind. bind looks up each child by id in a fixed
 * order and builds the holder only after all six are found. Callers therefore get either every
 * field set or an exception, never a partly filled binding.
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

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.view.CommonTabView;

public final class LayoutBottomBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final CommonTabView firstTab;

  @NonNull
  public final CommonTabView secondTab;

  @NonNull
  public final CommonTabView thirdTab;

  @NonNull
  public final CommonTabView fourthTab;

  @NonNull
  public final CommonTabView fifthTab;

  private LayoutBottomBarBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull CommonTabView firstTab, @NonNull CommonTabView secondTab,
      @NonNull CommonTabView thirdTab, @NonNull CommonTabView fourthTab,
      @NonNull CommonTabView fifthTab) {
    this.rootView = rootView;
    this.divider = divider;
    this.firstTab = firstTab;
    this.secondTab = secondTab;
    this.thirdTab = thirdTab;
    this.fourthTab = fourthTab;
    this.fifthTab = fifthTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while attaching is left to the flag; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomBarBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order: the divider first, then firstTab through fifthTab. If both
      // thirdTab and fifthTab were absent, the break happens at thirdTab, so only its name appears
      // in the message.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.firstTab;
      CommonTabView firstTab = ViewBindings.findChildViewById(rootView, id);
      if (firstTab == null) {
        break missingId;
      }

      id = R.id.secondTab;
      CommonTabView secondTab = ViewBindings.findChildViewById(rootView, id);
      if (secondTab == null) {
        break missingId;
      }

      id = R.id.thirdTab;
      CommonTabView thirdTab = ViewBindings.findChildViewById(rootView, id);
      if (thirdTab == null) {
        break missingId;
      }

      id = R.id.fourthTab;
      CommonTabView fourthTab = ViewBindings.findChildViewById(rootView, id);
      if (fourthTab == null) {
        break missingId;
      }

      id = R.id.fifthTab;
      CommonTabView fifthTab = ViewBindings.findChildViewById(rootView, id);
      if (fifthTab == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutBottomBarBinding((LinearLayout) rootView, divider, firstTab, secondTab,
          thirdTab, fourthTab, fifthTab);
    }
    // id is left at the first failing lookup, and getResourceName turns it into the name used in
    // the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
