/*
 * Binds the activity_ringtone_edit layout to typed final fields: a LinearLayout root holding a
 * custom keyboard, a progress bar, two custom-font text views and an edit text. Both inflate
 * overloads funnel into bind, which looks up each child by id. It either returns an instance with
 * every field filled or throws, so a constructed binding never holds a null view. The binding
 * keeps only references to the views of one inflated hierarchy.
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
import com.zenmebex.swiftfinder.view.RingtoneEditKeyboard;
import com.zenmebex.swiftfinder.view.RingtoneProgressBar;
import com.zenmebex.swiftfinder.view.SeletionChangedEditText;

public final class ActivityRingtoneEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RingtoneEditKeyboard keyboard;

  @NonNull
  public final RingtoneProgressBar progressBar;

  @NonNull
  public final CustomFontTextView primaryText;

  @NonNull
  public final SeletionChangedEditText editText;

  @NonNull
  public final CustomFontTextView secondaryText;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityRingtoneEditBinding(@NonNull LinearLayout rootView,
      @NonNull RingtoneEditKeyboard keyboard, @NonNull RingtoneProgressBar progressBar,
      @NonNull CustomFontTextView primaryText, @NonNull SeletionChangedEditText editText,
      @NonNull CustomFontTextView secondaryText) {
    this.rootView = rootView;
    this.keyboard = keyboard;
    this.progressBar = progressBar;
    this.primaryText = primaryText;
    this.editText = editText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRingtoneEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached hierarchy; the caller must add getRoot() to a window or container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRingtoneEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater reads layout parameters from parent without attaching; a true attachToParent
    // with a null parent then throws from addView.
    View root = inflater.inflate(R.layout.activity_ringtone_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRingtoneEditBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so after a break id names the child that was
    // missing. If several are absent, the first in the order keyboard, progressBar, primary_text,
    // edit_text, secondary_text is reported.
    missingId: {
      id = R.id.keyboard;
      RingtoneEditKeyboard keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RingtoneProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.primary_text;
      CustomFontTextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.edit_text;
      SeletionChangedEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.secondary_text;
      CustomFontTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout; otherwise a
      // ClassCastException is thrown here.
      return new ActivityRingtoneEditBinding((LinearLayout) rootView, keyboard, progressBar,
          primaryText, editText, secondaryText);
    }
    // getResourceName turns the integer id into its package:type/name form, so the exception
    // message names the missing view and not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
