/*
 * Binds activity_sep_alert_already_open, a LinearLayout root with one custom-font button, to typed
 * fields. inflate creates the hierarchy and delegates to bind, which throws a NullPointerException
 * naming the id if the button is absent.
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

public final class ActivitySepAlertAlreadyOpenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontButton button;

  private ActivitySepAlertAlreadyOpenBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySepAlertAlreadyOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySepAlertAlreadyOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only; attachment happens through addView below, which
    // needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_sep_alert_already_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySepAlertAlreadyOpenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button field is bound to R.id.button3; field and id are named differently.
      id = R.id.button3;
      CustomFontButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      return new ActivitySepAlertAlreadyOpenBinding((LinearLayout) rootView, button);
    }
    // On a missing button, id still holds R.id.button3, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
