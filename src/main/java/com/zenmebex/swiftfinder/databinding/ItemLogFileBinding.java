/*
 * Binds item_log_file, a RelativeLayout row with a RadioButton and a CustomFontTextView label.
 * Both inflate overloads end in bind, which looks up the two children in order and throws naming
 * the first one that is missing.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

public final class ItemLogFileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Holds only a reference. No check listener or group is set here, so selection handling belongs
   * to whoever reads this field.
   */
  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final CustomFontTextView nameText;

  private ItemLogFileBinding(@NonNull RelativeLayout root, @NonNull RadioButton radioButton,
      @NonNull CustomFontTextView nameText) {
    this.root = root;
    this.radioButton = radioButton;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemLogFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; attachToParent set to true adds the root by hand and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_log_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogFileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      // If this lookup fails, binding stops before name_text2 is ever checked, so the message
      // names radioButton.
      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // The id must match a view below rootView, or bind throws naming it.
      id = R.id.name_text2;
      CustomFontTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout. This happens only after
      // both lookups have succeeded.
      return new ItemLogFileBinding((RelativeLayout) rootView, radioButton, nameText);
    }
    // id is whichever of the two lookups returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
