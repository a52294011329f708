/*
 * Binds the activity_tutorials_edit_wireless_charger layout to eight typed view fields under a
 * RelativeLayout root. Callers inflate through one of the two inflate overloads, which both end in
 * bind. Alternatively, they pass an already inflated root straight to bind. bind resolves each
 * child by ID in turn and builds the binding only once all are found. Several IDs here also occur
 * in the edit-tag binding, but this layout has no bar_right_text or rv_tag_name, and it adds
 * second_text_view2.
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
import com.zenmebex.swiftfinder.component.view.CustomFontButton;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;
import com.zenmebex.swiftfinder.view.ClearEditText;

public final class ActivityTutorialsEditWirelessChargerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the view with R.id.bar_left_text.
   */
  @NonNull
  public final CustomFontTextView titleText;

  @NonNull
  public final CustomFontButton confirmButton;

  /**
   * Holds the ClearEditText with R.id.cet_object_name.
   */
  @NonNull
  public final ClearEditText nameEditText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * Holds R.id.tv_click_photo; firstText, secondText and thirdText are named by order, not by
   * their IDs.
   */
  @NonNull
  public final CustomFontTextView firstText;

  /**
   * Holds R.id.action_text.
   */
  @NonNull
  public final CustomFontTextView secondText;

  /**
   * Holds R.id.second_text_view2.
   */
  @NonNull
  public final CustomFontTextView thirdText;

  private ActivityTutorialsEditWirelessChargerBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontTextView titleText, @NonNull CustomFontButton confirmButton,
      @NonNull ClearEditText nameEditText, @NonNull ImageView iconImage,
      @NonNull RelativeLayout contentLayout, @NonNull CustomFontTextView firstText,
      @NonNull CustomFontTextView secondText, @NonNull CustomFontTextView thirdText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.confirmButton = confirmButton;
    this.nameEditText = nameEditText;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutorialsEditWirelessChargerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller places the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorialsEditWirelessChargerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but attachToParent=false makes inflate return the new root rather than
    // parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.activity_tutorials_edit_wireless_charger, parent, false);
    // When this is true, a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorialsEditWirelessChargerBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // The block ends in return, so code after it runs only via break, with id holding the ID that
    // was not found.
    missingId: {
      // Checked first, so when several views are missing, bar_left_text is the one reported.
      id = R.id.bar_left_text;
      CustomFontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.btn_finish;
      CustomFontButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.cet_object_name;
      ClearEditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.iv_tag_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.photo_panel;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_click_photo;
      CustomFontTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.action_text;
      CustomFontTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.second_text_view2;
      CustomFontTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // Casting to RelativeLayout requires the layout's root element to be that type; any other
      // root throws ClassCastException.
      return new ActivityTutorialsEditWirelessChargerBinding((RelativeLayout) rootView, titleText,
          confirmButton, nameEditText, iconImage, contentLayout, firstText, secondText, thirdText);
    }
    // Turns the int ID into a readable resource name so the exception shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
