/*
 * Binds the five SettingItemView rows of R.layout.activity_brand_choose and its LinearLayout root
 * into final fields. inflate builds the tree and passes the root to bind. bind looks up each row
 * by id in a fixed order and either returns a complete binding or throws, naming the first id it
 * could not find.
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
import com.zenmebex.swiftfinder.view.SettingItemView;

public final class ActivityBrandChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingItemView settingOne;

  @NonNull
  public final SettingItemView settingTwo;

  @NonNull
  public final SettingItemView settingThree;

  @NonNull
  public final SettingItemView settingFour;

  @NonNull
  public final SettingItemView settingFive;

  /**
   * Private and positional, and all five rows share one type, so a reordered argument in bind
   * would compile but would attach a row to the wrong field.
   */
  private ActivityBrandChooseBinding(@NonNull LinearLayout rootView,
      @NonNull SettingItemView settingOne, @NonNull SettingItemView settingTwo,
      @NonNull SettingItemView settingThree, @NonNull SettingItemView settingFour,
      @NonNull SettingItemView settingFive) {
    this.rootView = rootView;
    this.settingOne = settingOne;
    this.settingTwo = settingTwo;
    this.settingThree = settingThree;
    this.settingFour = settingFour;
    this.settingFive = settingFive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrandChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrandChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to parent itself when asked; a true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_brand_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrandChooseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one breaks out with its id.
    int id;
    // Lookups run from setting_one to setting_five. If setting_two and setting_four are both
    // missing, the break at setting_two leaves id on that row, and only it is named in the
    // message.
    missingId: {
      id = R.id.setting_one;
      SettingItemView settingOne = ViewBindings.findChildViewById(rootView, id);
      if (settingOne == null) {
        break missingId;
      }

      id = R.id.setting_two;
      SettingItemView settingTwo = ViewBindings.findChildViewById(rootView, id);
      if (settingTwo == null) {
        break missingId;
      }

      id = R.id.setting_three;
      SettingItemView settingThree = ViewBindings.findChildViewById(rootView, id);
      if (settingThree == null) {
        break missingId;
      }

      id = R.id.setting_four;
      SettingItemView settingFour = ViewBindings.findChildViewById(rootView, id);
      if (settingFour == null) {
        break missingId;
      }

      id = R.id.setting_five;
      SettingItemView settingFive = ViewBindings.findChildViewById(rootView, id);
      if (settingFive == null) {
        break missingId;
      }

      // The LinearLayout cast is the final check, so a root of another type that holds all five
      // rows throws ClassCastException here.
      return new ActivityBrandChooseBinding((LinearLayout) rootView, settingOne, settingTwo,
          settingThree, settingFour, settingFive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
