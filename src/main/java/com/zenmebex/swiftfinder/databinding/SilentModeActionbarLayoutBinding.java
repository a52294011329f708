/*
 * Gives typed access to the silent_mode_actionbar_layout bar: a RelativeLayout root with a back
 * ImageView and two CustomFontTextView labels. inflate loads the layout and hands its root to
 * bind, and bind can also take a bar already inflated elsewhere. Either way the result has three
 * non-null child fields, or a NullPointerException names the first id not found.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

public final class SilentModeActionbarLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from R.id.iv_back, and titleText from R.id.title_text5, so look these up in the layout
   * by those ids.
   */
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final CustomFontTextView titleText;

  @NonNull
  public final CustomFontTextView actionText;

  private SilentModeActionbarLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backIcon, @NonNull CustomFontTextView titleText,
      @NonNull CustomFontTextView actionText) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.titleText = titleText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SilentModeActionbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SilentModeActionbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by hand so bind gets the bar's
    // root, not the parent.
    View root = inflater.inflate(R.layout.silent_mode_actionbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SilentModeActionbarLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiler's ability to reference concrete types.
    int id;
    // Lookups run iv_back, title_text5, actionText; e.g. with only actionText absent, the first
    // two pass and id ends at R.id.actionText for the message.
    missingId: {
      id = R.id.iv_back;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.title_text5;
      CustomFontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.actionText;
      CustomFontTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a RelativeLayout.
      return new SilentModeActionbarLayoutBinding((RelativeLayout) rootView, backIcon, titleText,
          actionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
