/*
 * Binds the fragment_setting_item layout, a RelativeLayout row with two images, two texts and a
 * divider, to typed fields. It follows the same flow as the larger settings binding: inflate
 * delegates to bind, and bind checks each id in order and throws a NullPointerException naming the
 * first one missing.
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

/**
 * Instances come only from bind, so all five view references are non-null once an object exists.
 */
public final class FragmentSettingItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView imageViewOne;

  @NonNull
  public final ImageView imageViewTwo;

  @NonNull
  public final CustomFontTextView textOne;

  @NonNull
  public final CustomFontTextView textTwo;

  @NonNull
  public final View dividerView;

  private FragmentSettingItemBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView imageViewOne, @NonNull ImageView imageViewTwo,
      @NonNull CustomFontTextView textOne, @NonNull CustomFontTextView textTwo,
      @NonNull View dividerView) {
    this.rootLayout = rootLayout;
    this.imageViewOne = imageViewOne;
    this.imageViewTwo = imageViewTwo;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated row, not parent, is returned, with parent only
    // supplying layout params. Attaching happens afterwards if requested, still before bind runs.
    View root = inflater.inflate(R.layout.fragment_setting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout because it is cast at construction. The ids searched here
   * all carry the item_ prefix and are found only among rootView's descendants.
   */
  @NonNull
  public static FragmentSettingItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Order decides which failure is reported. If item_text_one and item_divider_view are both
    // missing, the exception names item_text_one.
    missingId: {
      id = R.id.item_image_view_one;
      ImageView imageViewOne = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOne == null) {
        break missingId;
      }

      id = R.id.item_image_view_two;
      ImageView imageViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTwo == null) {
        break missingId;
      }

      id = R.id.item_text_one;
      CustomFontTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.item_text_two;
      CustomFontTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.item_divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      return new FragmentSettingItemBinding((RelativeLayout) rootView, imageViewOne, imageViewTwo,
          textOne, textTwo, dividerView);
    }
    // Reached only through a break, so id holds the resource whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
