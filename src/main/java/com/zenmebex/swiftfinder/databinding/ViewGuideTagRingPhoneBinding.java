/*
 * Gives typed access to the view_guide_tag_ring_phone layout: a RelativeLayout root holding a
 * Button, an ImageView and three CustomFontTextViews. The field names do not follow the ids.
 * firstText comes from phone_text, image from phone_image, secondText from first_text and
 * thirdText from second_text. bind checks the five ids in that order, with button first, and
 * throws naming the first one that is missing.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

public final class ViewGuideTagRingPhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final CustomFontTextView firstText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CustomFontTextView secondText;

  @NonNull
  public final CustomFontTextView thirdText;

  /**
   * The parameter order (button, firstText, image, secondText, thirdText) must match the argument
   * order in bind, because three of the parameters share the type CustomFontTextView and a swap
   * would still compile.
   */
  private ViewGuideTagRingPhoneBinding(@NonNull RelativeLayout rootView, @NonNull Button button,
      @NonNull CustomFontTextView firstText, @NonNull ImageView image,
      @NonNull CustomFontTextView secondText, @NonNull CustomFontTextView thirdText) {
    this.rootView = rootView;
    this.button = button;
    this.firstText = firstText;
    this.image = image;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuideTagRingPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideTagRingPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps the attached and detached cases on the
    // same path through bind.
    View root = inflater.inflate(R.layout.view_guide_tag_ring_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideTagRingPhoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button is checked first, so a layout that lacks it is reported as missing button even
      // if other ids are also absent.
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The firstText field is backed by phone_text, not first_text.
      id = R.id.phone_text;
      CustomFontTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.phone_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The secondText field is backed by first_text, and thirdText below is backed by
      // second_text, one position behind their field names.
      id = R.id.first_text;
      CustomFontTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.second_text;
      CustomFontTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // The arguments are passed in constructor order, not in the order of the field declarations.
      return new ViewGuideTagRingPhoneBinding((RelativeLayout) rootView, button, firstText, image,
          secondText, thirdText);
    }
    // Example: if button, phone_text and phone_image exist but first_text does not, id is
    // first_text when the block is left, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
