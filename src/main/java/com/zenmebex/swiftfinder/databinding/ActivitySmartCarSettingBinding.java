/*
 * Binds the activity_smart_car_setting layout, which has two CustomFontButton views, an EditText,
 * three ImageViews, two inner LinearLayouts and a CustomFontTextView under a LinearLayout root.
 * inflate builds the view tree and hands it to bind. bind resolves nine children by ID in sequence
 * and constructs the binding only when all of them are found. The root LinearLayout is stored both
 * as rootView, which getRoot returns, and as the public container field.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontButton;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

public final class ActivitySmartCarSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontButton firstButton;

  @NonNull
  public final CustomFontButton secondButton;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  /**
   * Refers to the same LinearLayout as rootView, because bind passes one cast root for both
   * constructor arguments.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CustomFontTextView text;

  private ActivitySmartCarSettingBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontButton firstButton, @NonNull CustomFontButton secondButton,
      @NonNull EditText editText, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout,
      @NonNull LinearLayout container, @NonNull CustomFontTextView text) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.editText = editText;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.container = container;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartCarSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartCarSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters with attaching disabled. A true attachToParent
    // then adds the view explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_smart_car_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartCarSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every lookup sets id first, so a break exits with id naming the first missing view. For
    // example, if version_notification, action_button and input_text are found but icon_first is
    // absent, the message names icon_first and no later view is searched.
    missingId: {
      // Field names follow position rather than the IDs: version_notification becomes firstButton,
      // action_button becomes secondButton, and icon_first, second_image3 and arrow_view become
      // firstImage, secondImage and thirdImage.
      id = R.id.version_notification;
      CustomFontButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.action_button;
      CustomFontButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.input_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.icon_first;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.second_image3;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.arrow_view;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.layout_first;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.layout_second;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      // The cast runs after eight lookups have succeeded and before the text lookup. A root that
      // is not a LinearLayout throws ClassCastException at this point.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.text;
      CustomFontTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // container is passed as both the root argument and the container argument, so the two
      // fields always refer to the same view.
      return new ActivitySmartCarSettingBinding(container, firstButton, secondButton, editText,
          firstImage, secondImage, thirdImage, firstLayout, secondLayout, container, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
