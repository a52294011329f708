/*
 * Binds the dialog_clear_mute_time layout: a RelativeLayout root holding a LinearLayout, four text
 * views and a plain View. inflate produces the tree, and bind walks the six ids in field order,
 * returning a binding only when every view exists and otherwise throwing a NullPointerException
 * with the missing id's name. separatorView is taken from the view whose id is dividerView.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

public final class DialogClearMuteTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final CustomFontTextView titleText;

  @NonNull
  public final CustomFontTextView hourText;

  @NonNull
  public final CustomFontTextView minuteText;

  @NonNull
  public final CustomFontTextView confirmText;

  @NonNull
  public final View separatorView;

  /**
   * Private; bind is the only caller, and it passes six non-null views.
   */
  private DialogClearMuteTimeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout timeLayout, @NonNull CustomFontTextView titleText,
      @NonNull CustomFontTextView hourText, @NonNull CustomFontTextView minuteText,
      @NonNull CustomFontTextView confirmText, @NonNull View separatorView) {
    this.rootView = rootView;
    this.timeLayout = timeLayout;
    this.titleText = titleText;
    this.hourText = hourText;
    this.minuteText = minuteText;
    this.confirmText = confirmText;
    this.separatorView = separatorView;
  }

  /**
   * Returns the RelativeLayout root that bind cast, for callers to display.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClearMuteTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClearMuteTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return this layout's root, not the parent; parent, if present, only
    // shapes the layout params.
    View root = inflater.inflate(R.layout.dialog_clear_mute_time, parent, false);
    if (attachToParent) {
      // Attaching manually means a true flag with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClearMuteTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // timeLayout is checked first, so if it is absent the message names timeLayout even when the
      // text views after it are also absent.
      id = R.id.timeLayout;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      CustomFontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.hourText;
      CustomFontTextView hourText = ViewBindings.findChildViewById(rootView, id);
      if (hourText == null) {
        break missingId;
      }

      id = R.id.minuteText;
      CustomFontTextView minuteText = ViewBindings.findChildViewById(rootView, id);
      if (minuteText == null) {
        break missingId;
      }

      id = R.id.confirmText;
      CustomFontTextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      // The field separatorView is filled from the dividerView id; a plain View type accepts any
      // view class under that id.
      id = R.id.dividerView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // Every field is non-null here; the cast throws ClassCastException unless the root is a
      // RelativeLayout.
      return new DialogClearMuteTimeBinding((RelativeLayout) rootView, timeLayout, titleText,
          hourText, minuteText, confirmText, separatorView);
    }
    // Converts the failing id into its resource name. Example: if only minuteText is absent, the
    // message ends in id/minuteText, and confirmText and dividerView are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
