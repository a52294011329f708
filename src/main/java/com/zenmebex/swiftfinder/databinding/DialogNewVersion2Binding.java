/*
 * Binds the dialog_new_version2 layout, a LinearLayout with four CustomFontTextView children
 * exposed as final fields. Both inflate overloads finish in bind, which resolves the children in
 * order and throws for the first one it cannot find. Its IDs are those of DialogNewVersion1Binding
 * minus version_notification, so this layout may omit that view.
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

public final class DialogNewVersion2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * buttonStart is typed as a text view and is read from button_start.
   */
  @NonNull
  public final CustomFontTextView buttonStart;

  /**
   * textView1 to textView3 come from text_view1_4, text_view2_6 and text_view3_3, the same IDs the
   * version1 binding reads.
   */
  @NonNull
  public final CustomFontTextView textView1;

  @NonNull
  public final CustomFontTextView textView2;

  @NonNull
  public final CustomFontTextView textView3;

  /**
   * Only bind calls this, after all four views are found, so the public fields are never null.
   */
  private DialogNewVersion2Binding(@NonNull LinearLayout rootLayout,
      @NonNull CustomFontTextView buttonStart, @NonNull CustomFontTextView textView1,
      @NonNull CustomFontTextView textView2, @NonNull CustomFontTextView textView3) {
    this.rootLayout = rootLayout;
    this.buttonStart = buttonStart;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogNewVersion2Binding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument overload leaves the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewVersion2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the new root while still taking layout params from parent, if
    // one is given; addView attaches it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_new_version2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewVersion2Binding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being searched, so a break sends the first missing one to the error
    // below. If text_view2_6 is absent, that name appears in the message.
    missingId: {
      id = R.id.button_start;
      CustomFontTextView buttonStart = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonStart == null) {
        break missingId;
      }

      id = R.id.text_view1_4;
      CustomFontTextView textView1 = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.text_view2_6;
      CustomFontTextView textView2 = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.text_view3_3;
      CustomFontTextView textView3 = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogNewVersion2Binding((LinearLayout) rootView, buttonStart, textView1, textView2,
          textView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
