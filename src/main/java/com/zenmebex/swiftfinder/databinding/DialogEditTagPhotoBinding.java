/*
 * Binds the dialog_edit_tag_photo layout, a LinearLayout root with three required
 * CustomFontTextView children found by photo_label_one, firstTab and third_text_view3. inflate
 * builds the tree and hands the root to bind. bind fills the three fields in that order and throws
 * on the first missing id, so it never returns a holder with a null view.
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

public final class DialogEditTagPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView firstTextView;

  @NonNull
  public final CustomFontTextView secondTextView;

  @NonNull
  public final CustomFontTextView thirdTextView;

  private DialogEditTagPhotoBinding(@NonNull LinearLayout rootView,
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
  public static DialogEditTagPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditTagPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create matching layout params; the view joins
    // the parent below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_edit_tag_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditTagPhotoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // The three lookups share one constructor type, so their order must match the constructor's
      // parameters, or two views would be bound to each other's fields.
      id = R.id.photo_label_one;
      CustomFontTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.firstTab;
      CustomFontTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.third_text_view3;
      CustomFontTextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. All three arguments are non-null
      // at this point.
      return new DialogEditTagPhotoBinding((LinearLayout) rootView, firstTextView, secondTextView,
          thirdTextView);
    }
    // For example, if photo_label_one is found but firstTab is not, id equals R.id.firstTab when
    // the block breaks, and getResourceName returns that resource's name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
