/*
 * Binds R.layout.activity_choose_car, a RelativeLayout root holding a RecyclerView and a header
 * text, which callers reach as carList and titleText. Both inflate paths end in bind. bind finds
 * the two children by id, casts the root and builds the binding, or throws, naming the first
 * missing id.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

public final class ActivityChooseCarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from R.id.list, not from an id matching the field name, so renaming the field leaves
   * the layout alone, while renaming list in the layout makes bind fail.
   */
  @NonNull
  public final RecyclerView carList;

  /**
   * Filled from R.id.header_text; here too the field and the id have different names.
   */
  @NonNull
  public final CustomFontTextView titleText;

  private ActivityChooseCarBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView carList, @NonNull CustomFontTextView titleText) {
    this.rootView = rootView;
    this.carList = carList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_choose_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseCarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView carList = ViewBindings.findChildViewById(rootView, id);
      if (carList == null) {
        break missingId;
      }

      id = R.id.header_text;
      CustomFontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ActivityChooseCarBinding((RelativeLayout) rootView, carList, titleText);
    }
    // If list is missing, header_text is never checked, so the message names list alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
