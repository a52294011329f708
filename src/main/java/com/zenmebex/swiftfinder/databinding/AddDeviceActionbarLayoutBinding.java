/*
 * Turns the add_device_actionbar_layout layout into a holder for its RelativeLayout root, a back
 * ImageView and two text views. inflate creates the tree and forwards the root to bind. bind
 * fetches the three children by id and throws if any is absent, so the public fields are never
 * left null.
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

public final class AddDeviceActionbarLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final CustomFontTextView titleText;

  @NonNull
  public final CustomFontTextView rightText;

  private AddDeviceActionbarLayoutBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView backIcon, @NonNull CustomFontTextView titleText,
      @NonNull CustomFontTextView rightText) {
    this.rootLayout = rootLayout;
    this.backIcon = backIcon;
    this.titleText = titleText;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AddDeviceActionbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddDeviceActionbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent when one is given; attaching is done separately so it can
    // be skipped.
    View root = inflater.inflate(R.layout.add_device_actionbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddDeviceActionbarLayoutBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    missingId: {
      // Lookups go back_icon, title_text, right_text; if both title_text and right_text are
      // missing, the message names title_text.
      id = R.id.back_icon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.title_text;
      CustomFontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.right_text;
      CustomFontTextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      // This fails with a ClassCastException if the layout's top element is not a RelativeLayout.
      return new AddDeviceActionbarLayoutBinding((RelativeLayout) rootView, backIcon, titleText,
          rightText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
