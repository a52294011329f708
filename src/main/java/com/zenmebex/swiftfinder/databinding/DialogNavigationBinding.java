/*
 * Binds the dialog_navigation layout: a LinearLayout root with five required CustomFontTextView
 * children. They are found by first_text_view, firstTab, third_text_view, fourth_text_view and
 * fifth_text_view. inflate builds the tree and passes its root to bind. bind fills the fields in
 * that order and builds the holder only if every lookup succeeds. Otherwise it throws and names
 * the first missing id, so callers can use every field without null checks.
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
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

public final class DialogNavigationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView firstTextView;

  @NonNull
  public final CustomFontTextView secondTextView;

  @NonNull
  public final CustomFontTextView thirdTextView;

  @NonNull
  public final CustomFontTextView fourthTextView;

  @NonNull
  public final CustomFontTextView fifthTextView;

  private DialogNavigationBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView firstTextView, @NonNull CustomFontTextView secondTextView,
      @NonNull CustomFontTextView thirdTextView, @NonNull CustomFontTextView fourthTextView,
      @NonNull CustomFontTextView fifthTextView) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned view is the layout's own root, which bind needs for its
    // LinearLayout cast. The parent still lets the inflater choose matching layout params.
    View root = inflater.inflate(R.layout.dialog_navigation, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNavigationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // Each lookup searches below the root, not the root itself. A view of the wrong type with
      // this id throws ClassCastException at the assignment.
      id = R.id.first_text_view;
      CustomFontTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      // The second field is bound from firstTab, so the field name and the id do not line up; the
      // constructor order, not the id, decides which field gets which view.
      id = R.id.firstTab;
      CustomFontTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.third_text_view;
      CustomFontTextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.fourth_text_view;
      CustomFontTextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      id = R.id.fifth_text_view;
      CustomFontTextView fifthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fifthTextView == null) {
        break missingId;
      }

      // This runs only when all five lookups returned non-null. The cast requires the root to be a
      // LinearLayout.
      return new DialogNavigationBinding((LinearLayout) rootView, firstTextView, secondTextView,
          thirdTextView, fourthTextView, fifthTextView);
    }
    // For example, if the first three views exist but fourth_text_view does not, id holds
    // R.id.fourth_text_view and fifth_text_view is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
