/*
 * Binds the item_ringtone_edit_keyboard layout: sixteen key text views under a RelativeLayout
 * root. bind looks them up by ids key_text_1 through key_text_16 in ascending order, so each field
 * number matches its id suffix. It returns only when all sixteen are found. The binding exposes no
 * array, so code that addresses keys by index must map index n to the field keyTextN itself.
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

public final class ItemRingtoneEditKeyboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * First of sixteen key fields; keyTextN is always filled from id key_text_N, and none of them is
   * optional.
   */
  @NonNull
  public final CustomFontTextView keyText1;

  @NonNull
  public final CustomFontTextView keyText2;

  @NonNull
  public final CustomFontTextView keyText3;

  @NonNull
  public final CustomFontTextView keyText4;

  @NonNull
  public final CustomFontTextView keyText5;

  @NonNull
  public final CustomFontTextView keyText6;

  @NonNull
  public final CustomFontTextView keyText7;

  @NonNull
  public final CustomFontTextView keyText8;

  @NonNull
  public final CustomFontTextView keyText9;

  /**
   * From keyText10 on, the id suffix has two digits, as in key_text_10.
   */
  @NonNull
  public final CustomFontTextView keyText10;

  @NonNull
  public final CustomFontTextView keyText11;

  @NonNull
  public final CustomFontTextView keyText12;

  @NonNull
  public final CustomFontTextView keyText13;

  @NonNull
  public final CustomFontTextView keyText14;

  @NonNull
  public final CustomFontTextView keyText15;

  /**
   * The last key field; bind looks it up last, so it is reported missing only when keys 1 to 15
   * all exist.
   */
  @NonNull
  public final CustomFontTextView keyText16;

  /**
   * bind passes the sixteen views by position in key order. All parameters share one type, so
   * swapping two arguments would swap keys silently, with no compile error.
   */
  private ItemRingtoneEditKeyboardBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontTextView keyText1, @NonNull CustomFontTextView keyText2,
      @NonNull CustomFontTextView keyText3, @NonNull CustomFontTextView keyText4,
      @NonNull CustomFontTextView keyText5, @NonNull CustomFontTextView keyText6,
      @NonNull CustomFontTextView keyText7, @NonNull CustomFontTextView keyText8,
      @NonNull CustomFontTextView keyText9, @NonNull CustomFontTextView keyText10,
      @NonNull CustomFontTextView keyText11, @NonNull CustomFontTextView keyText12,
      @NonNull CustomFontTextView keyText13, @NonNull CustomFontTextView keyText14,
      @NonNull CustomFontTextView keyText15, @NonNull CustomFontTextView keyText16) {
    // Every field is final, so a binding keeps the same sixteen views for its whole life.
    this.rootView = rootView;
    this.keyText1 = keyText1;
    this.keyText2 = keyText2;
    this.keyText3 = keyText3;
    this.keyText4 = keyText4;
    this.keyText5 = keyText5;
    this.keyText6 = keyText6;
    this.keyText7 = keyText7;
    this.keyText8 = keyText8;
    this.keyText9 = keyText9;
    this.keyText10 = keyText10;
    this.keyText11 = keyText11;
    this.keyText12 = keyText12;
    this.keyText13 = keyText13;
    this.keyText14 = keyText14;
    this.keyText15 = keyText15;
    this.keyText16 = keyText16;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root as a RelativeLayout, the same object bind received.
    return rootView;
  }

  @NonNull
  public static ItemRingtoneEditKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the keyboard root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRingtoneEditKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params derived from it, while false defers any
    // attaching to the next lines.
    View root = inflater.inflate(R.layout.item_ringtone_edit_keyboard, parent, false);
    // parent must be non-null when this is true, because addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRingtoneEditKeyboardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each lookup that returns null breaks out of this block, leaving id set to that key's id.
    // Success returns from inside the block.
    missingId: {
      // Keys are checked from 1 upward, so the lowest missing key number is the one reported.
      id = R.id.key_text_1;
      CustomFontTextView keyText1 = ViewBindings.findChildViewById(rootView, id);
      if (keyText1 == null) {
        break missingId;
      }

      id = R.id.key_text_2;
      CustomFontTextView keyText2 = ViewBindings.findChildViewById(rootView, id);
      if (keyText2 == null) {
        break missingId;
      }

      id = R.id.key_text_3;
      CustomFontTextView keyText3 = ViewBindings.findChildViewById(rootView, id);
      if (keyText3 == null) {
        break missingId;
      }

      id = R.id.key_text_4;
      CustomFontTextView keyText4 = ViewBindings.findChildViewById(rootView, id);
      if (keyText4 == null) {
        break missingId;
      }

      id = R.id.key_text_5;
      CustomFontTextView keyText5 = ViewBindings.findChildViewById(rootView, id);
      if (keyText5 == null) {
        break missingId;
      }

      id = R.id.key_text_6;
      CustomFontTextView keyText6 = ViewBindings.findChildViewById(rootView, id);
      if (keyText6 == null) {
        break missingId;
      }

      id = R.id.key_text_7;
      CustomFontTextView keyText7 = ViewBindings.findChildViewById(rootView, id);
      if (keyText7 == null) {
        break missingId;
      }

      id = R.id.key_text_8;
      CustomFontTextView keyText8 = ViewBindings.findChildViewById(rootView, id);
      if (keyText8 == null) {
        break missingId;
      }

      id = R.id.key_text_9;
      CustomFontTextView keyText9 = ViewBindings.findChildViewById(rootView, id);
      if (keyText9 == null) {
        break missingId;
      }

      // Lookups continue in numeric order past 9, so key_text_10 is checked right after
      // key_text_9.
      id = R.id.key_text_10;
      CustomFontTextView keyText10 = ViewBindings.findChildViewById(rootView, id);
      if (keyText10 == null) {
        break missingId;
      }

      id = R.id.key_text_11;
      CustomFontTextView keyText11 = ViewBindings.findChildViewById(rootView, id);
      if (keyText11 == null) {
        break missingId;
      }

      id = R.id.key_text_12;
      CustomFontTextView keyText12 = ViewBindings.findChildViewById(rootView, id);
      if (keyText12 == null) {
        break missingId;
      }

      id = R.id.key_text_13;
      CustomFontTextView keyText13 = ViewBindings.findChildViewById(rootView, id);
      if (keyText13 == null) {
        break missingId;
      }

      id = R.id.key_text_14;
      CustomFontTextView keyText14 = ViewBindings.findChildViewById(rootView, id);
      if (keyText14 == null) {
        break missingId;
      }

      id = R.id.key_text_15;
      CustomFontTextView keyText15 = ViewBindings.findChildViewById(rootView, id);
      if (keyText15 == null) {
        break missingId;
      }

      // The sixteenth and final lookup; passing it means every key view exists.
      id = R.id.key_text_16;
      CustomFontTextView keyText16 = ViewBindings.findChildViewById(rootView, id);
      if (keyText16 == null) {
        break missingId;
      }

      // The cast runs only after all sixteen keys were found, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new ItemRingtoneEditKeyboardBinding((RelativeLayout) rootView, keyText1, keyText2,
          keyText3, keyText4, keyText5, keyText6, keyText7, keyText8, keyText9, keyText10,
          keyText11, keyText12, keyText13, keyText14, keyText15, keyText16);
    }
    // Example: if key_text_9 is absent, the message ends in ":id/key_text_9", and keys 10 to 16
    // are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
