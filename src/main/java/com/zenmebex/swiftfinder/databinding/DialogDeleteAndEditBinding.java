/*
 * Binds the dialog_delete_and_edit layout: a LinearLayout root with three required
 * CustomFontTextView children looked up by firstTab, start_text and thirdTab. The two inflate
 * overloads differ only in whether a parent supplies layout params and receives the view, and both
 * end in bind. bind assigns the fields in lookup order and builds the holder only once all three
 * views are found.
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

public final class DialogDeleteAndEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView firstTextView;

  @NonNull
  public final CustomFontTextView secondTextView;

  @NonNull
  public final CustomFontTextView thirdTextView;

  private DialogDeleteAndEditBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView firstTextView, @NonNull CustomFontTextView secondTextView,
      @NonNull CustomFontTextView thirdTextView) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteAndEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteAndEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the returned view the layout's own root, which bind
    // needs for its cast. Adding it to parent below gives the same final result as attaching
    // during inflation.
    View root = inflater.inflate(R.layout.dialog_delete_and_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteAndEditBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.firstTab;
      CustomFontTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.start_text;
      CustomFontTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      // Each lookup searches below the root and may match a view nested at any depth.
      id = R.id.thirdTab;
      CustomFontTextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      // This runs only when every lookup returned non-null, so none of the @NonNull fields can
      // hold null. The root must be a LinearLayout for the cast to succeed.
      return new DialogDeleteAndEditBinding((LinearLayout) rootView, firstTextView, secondTextView,
          thirdTextView);
    }
    // The exception names the first id whose lookup failed; ids after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
