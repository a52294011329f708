/*
 * Binds the charger tutorial layout, a RelativeLayout root with one button and one text view.
 * Inflating leads into bind, which finds both children by id before building the instance and
 * throws NullPointerException naming the first one that is absent.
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

public final class ActivityTutorialsChargerGreatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootRelative;

  /**
   * Resolved through R.id.btn_continue.
   */
  @NonNull
  public final CustomFontButton chargerButton;

  /**
   * Resolved through R.id.btn_copy but typed as CustomFontTextView.
   */
  @NonNull
  public final CustomFontTextView chargerText;

  private ActivityTutorialsChargerGreatBinding(@NonNull RelativeLayout rootRelative,
      @NonNull CustomFontButton chargerButton, @NonNull CustomFontTextView chargerText) {
    this.rootRelative = rootRelative;
    this.chargerButton = chargerButton;
    this.chargerText = chargerText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootRelative;
  }

  @NonNull
  public static ActivityTutorialsChargerGreatBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorialsChargerGreatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then adds the root to parent only on request; attachToParent true with
    // a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_tutorials_charger_great, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorialsChargerGreatBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.btn_continue;
      CustomFontButton chargerButton = ViewBindings.findChildViewById(rootView, id);
      if (chargerButton == null) {
        break missingId;
      }

      id = R.id.btn_copy;
      // findChildViewById is generic, so if the view under this id were not a CustomFontTextView,
      // this assignment would throw ClassCastException rather than return null.
      CustomFontTextView chargerText = ViewBindings.findChildViewById(rootView, id);
      if (chargerText == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout fails with ClassCastException for any other root type.
      return new ActivityTutorialsChargerGreatBinding((RelativeLayout) rootView, chargerButton,
          chargerText);
    }
    // Converts the unresolved id into a readable name such as package:id/btn_copy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
