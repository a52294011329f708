/*
 * Binds the feedback_confirm_dlg layout, whose LinearLayout root holds two custom-font buttons and
 * two custom-font text views. inflate creates the tree, and bind resolves the four children in
 * order. If a child is absent, bind throws a NullPointerException with the resource name of the
 * first one missing. Otherwise it builds a binding in which every field is non-null.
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
import com.zenmebex.swiftfinder.component.view.CustomFontButton;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

public final class FeedbackConfirmDlgBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the root to LinearLayout, so any other root type fails
   * there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontButton button1;

  @NonNull
  public final CustomFontButton button2;

  @NonNull
  public final CustomFontTextView textView1;

  @NonNull
  public final CustomFontTextView textView2;

  private FeedbackConfirmDlgBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontButton button1, @NonNull CustomFontButton button2,
      @NonNull CustomFontTextView textView1, @NonNull CustomFontTextView textView2) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackConfirmDlgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackConfirmDlgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, is returned to bind; parent
    // only contributes layout params.
    View root = inflater.inflate(R.layout.feedback_confirm_dlg, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackConfirmDlgBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.button1;
      CustomFontButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      CustomFontButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      // textView1 and textView2 are bound to the ids first_text6 and second_text9, not to ids
      // matching their field names.
      id = R.id.first_text6;
      CustomFontTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.second_text9;
      CustomFontTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      return new FeedbackConfirmDlgBinding((LinearLayout) rootView, button1, button2, textView1,
          textView2);
    }
    // id still holds the lookup that failed; for example, it is button2 if button1 was found but
    // button2 was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
