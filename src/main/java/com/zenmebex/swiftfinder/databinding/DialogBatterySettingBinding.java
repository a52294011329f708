/*
 * Binds the dialog_battery_setting layout, whose root is a RelativeLayout, to six typed child
 * fields. Callers inflate through either inflate overload or pass an existing view to bind, and
 * every path ends in bind. bind fetches the children in field order and throws on the first one
 * that is absent. The titleText field is read from the battery_title_text id, and because of the
 * root cast bind accepts only a RelativeLayout.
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

public final class DialogBatterySettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontTextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RelativeLayout batteryLayout;

  @NonNull
  public final CustomFontTextView levelText;

  @NonNull
  public final CustomFontTextView percentText;

  @NonNull
  public final CustomFontTextView descriptionText;

  /**
   * Private, so a binding exists only after bind has found all six children.
   */
  private DialogBatterySettingBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontTextView titleText, @NonNull ImageView iconImage,
      @NonNull RelativeLayout batteryLayout, @NonNull CustomFontTextView levelText,
      @NonNull CustomFontTextView percentText, @NonNull CustomFontTextView descriptionText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.batteryLayout = batteryLayout;
    this.levelText = levelText;
    this.percentText = percentText;
    this.descriptionText = descriptionText;
  }

  /**
   * Returns the RelativeLayout that bind cast, the top of the inflated tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBatterySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params; callers attach it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBatterySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching afterwards returns the layout's own root even when a
    // parent is given.
    View root = inflater.inflate(R.layout.dialog_battery_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBatterySettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // titleText comes from battery_title_text rather than from a titleText id. findChildViewById
      // searches only below the root, not the root itself, and returns null when nothing has the
      // id.
      id = R.id.battery_title_text;
      CustomFontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // batteryLayout is a RelativeLayout of its own, checked like any other child; if it is
      // absent, the lookups after it never run.
      id = R.id.battery_layout;
      RelativeLayout batteryLayout = ViewBindings.findChildViewById(rootView, id);
      if (batteryLayout == null) {
        break missingId;
      }

      id = R.id.level_text;
      CustomFontTextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.percent_text;
      CustomFontTextView percentText = ViewBindings.findChildViewById(rootView, id);
      if (percentText == null) {
        break missingId;
      }

      id = R.id.description_text;
      CustomFontTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // Builds the binding only when all six lookups succeeded; the cast throws if the root is not
      // a RelativeLayout.
      return new DialogBatterySettingBinding((RelativeLayout) rootView, titleText, iconImage,
          batteryLayout, levelText, percentText, descriptionText);
    }
    // Maps the id of the missing view to its resource name, so the exception reports, for example,
    // a name ending in id/level_text instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
