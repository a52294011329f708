/*
 * Wraps the dialog_net_error layout and keeps direct references to five CustomFontTextView
 * children, so callers never need findViewById. Both inflate overloads end in bind, and so does
 * passing an already inflated view to bind directly. bind looks up every child by ID and throws
 * before building anything if one is absent. The fields are final and set once, so a binding
 * always points into the view tree it was bound to.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

public final class DialogNetErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * The field names do not follow the layout IDs: textView1 to textView5 are filled from firstTab,
   * text_view2_2, message_text6, click_text and fourth_text7, in that order.
   */
  @NonNull
  public final CustomFontTextView textView1;

  @NonNull
  public final CustomFontTextView textView2;

  @NonNull
  public final CustomFontTextView textView3;

  @NonNull
  public final CustomFontTextView textView4;

  @NonNull
  public final CustomFontTextView textView5;

  /**
   * Private, so instances come only from bind, after every lookup has returned a view; no public
   * field can hold null.
   */
  private DialogNetErrorBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull CustomFontTextView textView1, @NonNull CustomFontTextView textView2,
      @NonNull CustomFontTextView textView3, @NonNull CustomFontTextView textView4,
      @NonNull CustomFontTextView textView5) {
    this.rootLayout = rootLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogNetErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNetErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params while inflate still returns
    // the new view itself; the separate addView attaches it. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_net_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNetErrorBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it holding the first missing ID. If
    // firstTab is found but text_view2_2 is not, the exception names text_view2_2.
    missingId: {
      id = R.id.firstTab;
      CustomFontTextView textView1 = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.text_view2_2;
      CustomFontTextView textView2 = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.message_text6;
      CustomFontTextView textView3 = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.click_text;
      CustomFontTextView textView4 = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.fourth_text7;
      CustomFontTextView textView5 = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new DialogNetErrorBinding((ConstraintLayout) rootView, textView1, textView2, textView3,
          textView4, textView5);
    }
    // getResourceName turns the numeric ID into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
