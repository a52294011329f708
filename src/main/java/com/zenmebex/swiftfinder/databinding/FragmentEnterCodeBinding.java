/*
 * Binds the fragment_enter_code layout to typed fields for its message text and a
 * VerificationCodeView. inflate builds the layout, optionally adds it to the given parent, then
 * hands the root to bind. bind looks up both views by ID and throws, naming the first one missing.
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
import com.zenmebex.swiftfinder.view.VerificationCodeView;

public final class FragmentEnterCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontTextView messageText;

  @NonNull
  public final VerificationCodeView codeView;

  private FragmentEnterCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontTextView messageText, @NonNull VerificationCodeView codeView) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.codeView = codeView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnterCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching happens through addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_enter_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterCodeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run message first, then code view; if both are absent the error names message_text5,
    // because the block is left at the first miss.
    missingId: {
      id = R.id.message_text5;
      CustomFontTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.code_view;
      VerificationCodeView codeView = ViewBindings.findChildViewById(rootView, id);
      if (codeView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so the layout's top element must be that type.
      return new FragmentEnterCodeBinding((RelativeLayout) rootView, messageText, codeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
