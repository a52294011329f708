/*
 * Binds a settings screen whose root is a ScrollView, holding eleven required children: a title,
 * confirm and cancel buttons, a RelativeLayout container, six SwitchCompat toggles and a hint
 * text. inflate builds R.layout.activity_parking_setting and hands the result to bind; bind can
 * also wrap an existing tree. Lookups run in field order and the first missing id stops the bind
 * with a NullPointerException, so every field of a returned instance refers to a real view.
 * Callers read and change switch state through the public fields.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontButton;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

public final class ActivityParkingSettingBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a ScrollView so callers can scroll or attach it without casting.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomFontTextView titleText;

  @NonNull
  public final CustomFontButton confirmButton;

  @NonNull
  public final CustomFontButton cancelButton;

  @NonNull
  public final RelativeLayout switchLayout;

  @NonNull
  public final SwitchCompat enableSwitch;

  @NonNull
  public final SwitchCompat notifySwitch;

  @NonNull
  public final SwitchCompat soundSwitch;

  @NonNull
  public final SwitchCompat vibrateSwitch;

  @NonNull
  public final SwitchCompat autoSwitch;

  @NonNull
  public final SwitchCompat sharingSwitch;

  @NonNull
  public final CustomFontTextView hintText;

  private ActivityParkingSettingBinding(@NonNull ScrollView rootView,
      @NonNull CustomFontTextView titleText, @NonNull CustomFontButton confirmButton,
      @NonNull CustomFontButton cancelButton, @NonNull RelativeLayout switchLayout,
      @NonNull SwitchCompat enableSwitch, @NonNull SwitchCompat notifySwitch,
      @NonNull SwitchCompat soundSwitch, @NonNull SwitchCompat vibrateSwitch,
      @NonNull SwitchCompat autoSwitch, @NonNull SwitchCompat sharingSwitch,
      @NonNull CustomFontTextView hintText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.switchLayout = switchLayout;
    this.enableSwitch = enableSwitch;
    this.notifySwitch = notifySwitch;
    this.soundSwitch = soundSwitch;
    this.vibrateSwitch = vibrateSwitch;
    this.autoSwitch = autoSwitch;
    this.sharingSwitch = sharingSwitch;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParkingSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to build layout parameters from, so the root's
    // layout_ attributes are not applied and nothing is attached; the caller places getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParkingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned View is the inflated root, which bind
    // needs; when attachToParent is set the root is added to parent afterward instead.
    View root = inflater.inflate(R.layout.activity_parking_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParkingSettingBinding bind(@NonNull View rootView) {
    // id holds the first required child that is missing, for the error message.
    int id;
    // A break from this labeled block skips the constructor call and lands on the throw with id
    // still set to the failing lookup. If sound_switch is the first id absent, the later switches
    // and hint_text are never searched.
    missingId: {
      id = R.id.title_text;
      CustomFontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      CustomFontButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      CustomFontButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.switch_layout;
      RelativeLayout switchLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchLayout == null) {
        break missingId;
      }

      id = R.id.enable_switch;
      // The six switches are separate lookups, so each id must be present under rootView even if a
      // screen hides some of them.
      SwitchCompat enableSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enableSwitch == null) {
        break missingId;
      }

      id = R.id.notify_switch;
      SwitchCompat notifySwitch = ViewBindings.findChildViewById(rootView, id);
      if (notifySwitch == null) {
        break missingId;
      }

      id = R.id.sound_switch;
      SwitchCompat soundSwitch = ViewBindings.findChildViewById(rootView, id);
      if (soundSwitch == null) {
        break missingId;
      }

      id = R.id.vibrate_switch;
      SwitchCompat vibrateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (vibrateSwitch == null) {
        break missingId;
      }

      id = R.id.auto_switch;
      SwitchCompat autoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoSwitch == null) {
        break missingId;
      }

      id = R.id.sharing_switch;
      SwitchCompat sharingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sharingSwitch == null) {
        break missingId;
      }

      id = R.id.hint_text;
      CustomFontTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // Only reached when all eleven views were found; a root of any class other than ScrollView
      // throws ClassCastException here.
      return new ActivityParkingSettingBinding((ScrollView) rootView, titleText, confirmButton,
          cancelButton, switchLayout, enableSwitch, notifySwitch, soundSwitch, vibrateSwitch,
          autoSwitch, sharingSwitch, hintText);
    }
    // Turns the int id into its resource name so the exception names the child, for example
    // com.zenmebex.swiftfinder:id/enable_switch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
