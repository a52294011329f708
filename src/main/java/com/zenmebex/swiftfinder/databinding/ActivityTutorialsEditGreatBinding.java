/*
 * Binds the edit tutorial layout: a RelativeLayout root containing a continue button and a text
 * view. Control runs from inflate to bind, which checks both ids in turn and builds the instance
 * only when both views are found, otherwise throwing with the missing id's name.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontButton;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

public final class ActivityTutorialsEditGreatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootRelative;

  /**
   * Looked up by R.id.btn_continue.
   */
  @NonNull
  public final CustomFontButton editButton;

  /**
   * Looked up by R.id.btn_copy and read as a text view.
   */
  @NonNull
  public final CustomFontTextView editText;

  private ActivityTutorialsEditGreatBinding(@NonNull RelativeLayout rootRelative,
      @NonNull CustomFontButton editButton, @NonNull CustomFontTextView editText) {
    this.rootRelative = rootRelative;
    this.editButton = editButton;
    this.editText = editText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootRelative;
  }

  @NonNull
  public static ActivityTutorialsEditGreatBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorialsEditGreatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the explicit addView below, not by the inflater, and it needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tutorials_edit_great, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorialsEditGreatBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.btn_continue;
      CustomFontButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.btn_copy;
      // A view of another class under this id would make this assignment throw ClassCastException,
      // because the generic lookup does not check the type.
      CustomFontTextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // The cast on rootView throws ClassCastException if the layout's root is not a
      // RelativeLayout.
      return new ActivityTutorialsEditGreatBinding((RelativeLayout) rootView, editButton, editText);
    }
    // The id still holds the failed lookup, so the message names that view, for example
    // package:id/btn_continue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
