/*
 * Turns the bottom_sheet_behavior layout into a holder of its LinearLayout root, a SwitchCompat, a
 * RecyclerView and a title text view. inflate builds the tree and hands the root to bind. bind
 * looks up the switch, then takes contentLayout from the root itself, then finds the list and the
 * title. The first missing id ends bind with a NullPointerException that names it.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

public final class BottomSheetBehaviorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final SwitchCompat toggleSwitch;

  /**
   * This is the same object as the private root, not a distinct child.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final CustomFontTextView titleText;

  private BottomSheetBehaviorBinding(@NonNull LinearLayout rootLayout,
      @NonNull SwitchCompat toggleSwitch, @NonNull LinearLayout contentLayout,
      @NonNull RecyclerView itemList, @NonNull CustomFontTextView titleText) {
    this.rootLayout = rootLayout;
    this.toggleSwitch = toggleSwitch;
    this.contentLayout = contentLayout;
    this.itemList = itemList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BottomSheetBehaviorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBehaviorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attachment is left to the addView below.
    View root = inflater.inflate(R.layout.bottom_sheet_behavior, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBehaviorBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    missingId: {
      // The switch is looked up before the root is cast, so a missing toggle_switch is reported
      // even when the root is not a LinearLayout.
      id = R.id.toggle_switch;
      SwitchCompat toggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      final LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      // This uses the sheet_title_text id; if both recycler_view and this one are missing,
      // recycler_view is the one named.
      id = R.id.sheet_title_text;
      CustomFontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // This is reached only after all three lookups returned views.
      return new BottomSheetBehaviorBinding((LinearLayout) rootView, toggleSwitch, contentLayout,
          itemList, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
