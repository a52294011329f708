/*
 * Holds the seven text views of the dialog_all_devices_mute layout, found once by bind under a
 * LinearLayout root. Both inflate methods build the view tree and hand it to bind. bind checks the
 * ids in field order and throws at the first absent one, so every public field is non-null on a
 * returned binding. optionOneText is filled from the view whose id is titleText; the six other
 * fields are looked up under ids that match their names.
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

public final class DialogAllDevicesMuteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView optionOneText;

  @NonNull
  public final CustomFontTextView optionTwoText;

  @NonNull
  public final CustomFontTextView optionThreeText;

  @NonNull
  public final CustomFontTextView optionFourText;

  @NonNull
  public final CustomFontTextView optionFiveText;

  @NonNull
  public final CustomFontTextView optionSixText;

  @NonNull
  public final CustomFontTextView cancelText;

  /**
   * Only bind calls this, once every lookup has succeeded; the parameter order follows the order
   * in which the ids are checked.
   */
  private DialogAllDevicesMuteBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView optionOneText, @NonNull CustomFontTextView optionTwoText,
      @NonNull CustomFontTextView optionThreeText, @NonNull CustomFontTextView optionFourText,
      @NonNull CustomFontTextView optionFiveText, @NonNull CustomFontTextView optionSixText,
      @NonNull CustomFontTextView cancelText) {
    this.rootView = rootView;
    this.optionOneText = optionOneText;
    this.optionTwoText = optionTwoText;
    this.optionThreeText = optionThreeText;
    this.optionFourText = optionFourText;
    this.optionFiveText = optionFiveText;
    this.optionSixText = optionSixText;
    this.cancelText = cancelText;
  }

  /**
   * Typed as LinearLayout to match the cast in bind, so callers need no cast of their own.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAllDevicesMuteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so attachToParent stays false and the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAllDevicesMuteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the new root; a non-null parent only supplies layout
    // params here.
    View root = inflater.inflate(R.layout.dialog_all_devices_mute, parent, false);
    if (attachToParent) {
      // Because the view is added by hand, attachToParent true with a null parent fails at this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAllDevicesMuteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The first field is looked up under titleText, so a layout without a titleText id fails
      // here even when all the option ids are present.
      id = R.id.titleText;
      CustomFontTextView optionOneText = ViewBindings.findChildViewById(rootView, id);
      if (optionOneText == null) {
        break missingId;
      }

      id = R.id.optionTwoText;
      CustomFontTextView optionTwoText = ViewBindings.findChildViewById(rootView, id);
      if (optionTwoText == null) {
        break missingId;
      }

      id = R.id.optionThreeText;
      CustomFontTextView optionThreeText = ViewBindings.findChildViewById(rootView, id);
      if (optionThreeText == null) {
        break missingId;
      }

      id = R.id.optionFourText;
      CustomFontTextView optionFourText = ViewBindings.findChildViewById(rootView, id);
      if (optionFourText == null) {
        break missingId;
      }

      id = R.id.optionFiveText;
      CustomFontTextView optionFiveText = ViewBindings.findChildViewById(rootView, id);
      if (optionFiveText == null) {
        break missingId;
      }

      id = R.id.optionSixText;
      CustomFontTextView optionSixText = ViewBindings.findChildViewById(rootView, id);
      if (optionSixText == null) {
        break missingId;
      }

      id = R.id.cancelText;
      CustomFontTextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new DialogAllDevicesMuteBinding((LinearLayout) rootView, optionOneText, optionTwoText,
          optionThreeText, optionFourText, optionFiveText, optionSixText, cancelText);
    }
    // The message carries the full resource name. Example: if optionThreeText is absent but the
    // two ids before it are found, it reads "Missing required view with ID: " followed by a name
    // ending in id/optionThreeText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
