/*
 * Connects the settings screen inflated from fragment_setting_tag to typed references for its
 * twelve looked-up child views. The inflate overloads build the tree and pass it to bind. bind
 * checks each required ID in a fixed order and then either calls the private constructor or throws
 * with the name of the first missing ID. The root is a LinearLayout held privately and returned by
 * getRoot, and every child field is final and non-null once built.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;
import com.zenmebex.swiftfinder.view.SettingItemView;

public final class FragmentSettingTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the ID layout below the root; it is a separate view from rootView, even though both
   * are LinearLayouts.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final SettingItemView itemFifth;

  @NonNull
  public final SettingItemView itemFirst;

  @NonNull
  public final SettingItemView itemFourth;

  @NonNull
  public final SettingItemView itemSecond;

  @NonNull
  public final SettingItemView itemThird;

  @NonNull
  public final RelativeLayout layoutFirst;

  @NonNull
  public final RelativeLayout layoutSecond;

  @NonNull
  public final SwitchCompat switchCompat;

  @NonNull
  public final CustomFontTextView textFirst;

  /**
   * Private so only bind creates instances, after checking every argument non-null; arguments are
   * matched by position, so edits here must mirror the call at the end of bind.
   */
  private FragmentSettingTagBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull ImageView imageFirst, @NonNull ImageView imageSecond,
      @NonNull SettingItemView itemFifth, @NonNull SettingItemView itemFirst,
      @NonNull SettingItemView itemFourth, @NonNull SettingItemView itemSecond,
      @NonNull SettingItemView itemThird, @NonNull RelativeLayout layoutFirst,
      @NonNull RelativeLayout layoutSecond, @NonNull SwitchCompat switchCompat,
      @NonNull CustomFontTextView textFirst) {
    this.rootView = rootView;
    this.layout = layout;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.itemFifth = itemFifth;
    this.itemFirst = itemFirst;
    this.itemFourth = itemFourth;
    this.itemSecond = itemSecond;
    this.itemThird = itemThird;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.switchCompat = switchCompat;
    this.textFirst = textFirst;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so bind receives the layout's own root; the parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.fragment_setting_tag, parent, false);
    // Needs a non-null parent when true; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after addView, so a missing ID throws after the root is already in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSettingTagBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    // Example: if switchCompat and textFirst are both absent, layout passes, the switchCompat
    // check fails second and the message names switchCompat; textFirst is never looked up.
    missingId: {
      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.switchCompat;
      SwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat == null) {
        break missingId;
      }

      id = R.id.itemFirst;
      SettingItemView itemFirst = ViewBindings.findChildViewById(rootView, id);
      if (itemFirst == null) {
        break missingId;
      }

      id = R.id.itemSecond;
      SettingItemView itemSecond = ViewBindings.findChildViewById(rootView, id);
      if (itemSecond == null) {
        break missingId;
      }

      id = R.id.imageFirst;
      ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.imageSecond;
      ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = R.id.layoutFirst;
      RelativeLayout layoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirst == null) {
        break missingId;
      }

      id = R.id.layoutSecond;
      RelativeLayout layoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecond == null) {
        break missingId;
      }

      id = R.id.itemThird;
      SettingItemView itemThird = ViewBindings.findChildViewById(rootView, id);
      if (itemThird == null) {
        break missingId;
      }

      id = R.id.itemFourth;
      SettingItemView itemFourth = ViewBindings.findChildViewById(rootView, id);
      if (itemFourth == null) {
        break missingId;
      }

      id = R.id.itemFifth;
      SettingItemView itemFifth = ViewBindings.findChildViewById(rootView, id);
      if (itemFifth == null) {
        break missingId;
      }

      id = R.id.textFirst;
      CustomFontTextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the layout's root is changed to another
      // view type.
      return new FragmentSettingTagBinding((LinearLayout) rootView, layout, imageFirst, imageSecond,
          itemFifth, itemFirst, itemFourth, itemSecond, itemThird, layoutFirst, layoutSecond,
          switchCompat, textFirst);
    }
    // Looks up the resource name for the ID left by the failed check, so the message names the
    // view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
