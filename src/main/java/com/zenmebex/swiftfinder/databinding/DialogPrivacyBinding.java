/*
 * Binds the dialog_privacy layout, a RelativeLayout with four CustomFontTextView children exposed
 * as final fields. Callers inflate through one of the two overloads or pass an existing view to
 * bind. Either way bind resolves the four IDs in order and returns a binding only when all exist,
 * otherwise throwing with the missing ID's name.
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
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

public final class DialogPrivacyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * buttonAgree and buttonRefuse are text views read from button_agree and button_refuse; a click
   * listener on them works on any View.
   */
  @NonNull
  public final CustomFontTextView buttonAgree;

  @NonNull
  public final CustomFontTextView buttonRefuse;

  /**
   * textView1 is filled from text_view1_5.
   */
  @NonNull
  public final CustomFontTextView textView1;

  /**
   * tvPolicy is read from click_text, the ID that DialogNetErrorBinding stores in textView4.
   */
  @NonNull
  public final CustomFontTextView tvPolicy;

  /**
   * Private; bind constructs it only after every lookup has succeeded.
   */
  private DialogPrivacyBinding(@NonNull RelativeLayout rootLayout,
      @NonNull CustomFontTextView buttonAgree, @NonNull CustomFontTextView buttonRefuse,
      @NonNull CustomFontTextView textView1, @NonNull CustomFontTextView tvPolicy) {
    this.rootLayout = rootLayout;
    this.buttonAgree = buttonAgree;
    this.buttonRefuse = buttonRefuse;
    this.textView1 = textView1;
    this.tvPolicy = tvPolicy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the new root because false is passed, while parent still supplies layout
    // params. The conditional addView then attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its ID, so when one misses, the break leaves id naming it. If only
    // click_text is absent, the other three lookups succeed and the message names click_text.
    missingId: {
      id = R.id.button_agree;
      CustomFontTextView buttonAgree = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonAgree == null) {
        break missingId;
      }

      id = R.id.button_refuse;
      CustomFontTextView buttonRefuse = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonRefuse == null) {
        break missingId;
      }

      id = R.id.text_view1_5;
      CustomFontTextView textView1 = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.click_text;
      CustomFontTextView tvPolicy = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout for this cast to succeed.
      return new DialogPrivacyBinding((RelativeLayout) rootView, buttonAgree, buttonRefuse,
          textView1, tvPolicy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
