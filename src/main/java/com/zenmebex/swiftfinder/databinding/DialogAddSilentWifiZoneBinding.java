/*
 * Binds the views of the dialog_add_silent_wifi_zone layout into one object, whose public final
 * fields each hold one looked-up child, so callers reach them without their own findViewById
 * calls. A caller either inflates the layout through one of the two inflate methods, which both
 * end in bind, or hands an already inflated view straight to bind. bind looks up twelve child ids
 * in a fixed order and either builds the binding or throws as soon as one is absent, so a returned
 * binding never has a null field. The root must be a ConstraintLayout, because bind casts it to
 * one.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

public final class DialogAddSilentWifiZoneBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it typed as ConstraintLayout rather
   * than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomFontTextView firstLabel;

  @NonNull
  public final CustomFontTextView secondLabel;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText addressInput;

  @NonNull
  public final CustomFontTextView titleText;

  @NonNull
  public final CustomFontTextView statusText;

  @NonNull
  public final CustomFontTextView actionText;

  @NonNull
  public final CustomFontTextView hintText;

  @NonNull
  public final CustomFontTextView startText;

  @NonNull
  public final CustomFontTextView endText;

  @NonNull
  public final CustomFontTextView footerText;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null; the
   * references are stored exactly as passed.
   */
  private DialogAddSilentWifiZoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFontTextView firstLabel, @NonNull CustomFontTextView secondLabel,
      @NonNull LinearLayout optionsLayout, @NonNull EditText nameInput,
      @NonNull EditText addressInput, @NonNull CustomFontTextView titleText,
      @NonNull CustomFontTextView statusText, @NonNull CustomFontTextView actionText,
      @NonNull CustomFontTextView hintText, @NonNull CustomFontTextView startText,
      @NonNull CustomFontTextView endText, @NonNull CustomFontTextView footerText) {
    this.rootView = rootView;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.optionsLayout = optionsLayout;
    this.nameInput = nameInput;
    this.addressInput = addressInput;
    this.titleText = titleText;
    this.statusText = statusText;
    this.actionText = actionText;
    this.hintText = hintText;
    this.startText = startText;
    this.endText = endText;
    this.footerText = footerText;
  }

  /**
   * Returns the same view that bind received; callers add or show this view to display all the
   * bound children together.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attachment, so the inflated root gets no layout params from a
   * parent.
   */
  @NonNull
  public static DialogAddSilentWifiZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddSilentWifiZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed, so the inflater returns the new root itself rather than the parent;
    // a non-null parent still lets it build layout params that suit that parent.
    View root = inflater.inflate(R.layout.dialog_add_silent_wifi_zone, parent, false);
    if (attachToParent) {
      // Attachment is done by hand here instead, so attachToParent true needs a non-null parent,
      // since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddSilentWifiZoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before it searches, so after a break the id still names the view that was
    // not found. Example: if second_label and footer_text are both absent, the checks stop at
    // second_label and only that id is reported.
    missingId: {
      id = R.id.first_label;
      CustomFontTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.second_label;
      CustomFontTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.options_layout;
      LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.name_input;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.address_input;
      EditText addressInput = ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = R.id.title_text;
      CustomFontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.status_text;
      CustomFontTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.action_text;
      CustomFontTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.hint_text;
      CustomFontTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.start_text;
      CustomFontTextView startText = ViewBindings.findChildViewById(rootView, id);
      if (startText == null) {
        break missingId;
      }

      id = R.id.end_text;
      CustomFontTextView endText = ViewBindings.findChildViewById(rootView, id);
      if (endText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      CustomFontTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Reached only after all twelve lookups found a view; if the root is not a ConstraintLayout,
      // the cast throws ClassCastException.
      return new DialogAddSilentWifiZoneBinding((ConstraintLayout) rootView, firstLabel,
          secondLabel, optionsLayout, nameInput, addressInput, titleText, statusText, actionText,
          hintText, startText, endText, footerText);
    }
    // Turns the numeric id into its resource name, which ends in id/ and the entry, for example
    // id/first_label, so the message names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
