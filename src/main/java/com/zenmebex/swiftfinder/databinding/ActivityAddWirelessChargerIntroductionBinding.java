/*
 * Binds the activity_add_wireless_charger_introduction layout: a check box, three icons, five
 * LinearLayout containers and four text views, thirteen in all, under a ConstraintLayout root. The
 * inflate overloads build the tree and pass its root to bind. bind looks up each id from that root
 * in field order and throws on the first one missing, so the private constructor only ever
 * receives non-null views.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

/**
 * All fields are final and assigned once in the constructor; callers read the views directly from
 * them.
 */
public final class ActivityAddWirelessChargerIntroductionBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ConstraintLayout. bind casts to that type, so a layout with
   * another root class fails with a ClassCastException once the lookups pass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up first, so a missing R.id.check_box is reported ahead of any other missing view.
   */
  @NonNull
  public final CheckBox checkBox;

  /**
   * Filled from R.id.first_icon3, while secondIcon and thirdIcon come from R.id.second_icon and
   * R.id.third_icon3; the binding follows those ids, not the field names.
   */
  @NonNull
  public final ImageView firstIcon;

  /**
   * R.id.second_icon is also looked up by ActivityAddPlaceBinding, where it fills firstIcon. Each
   * bind searches only under its own root, so the shared id does not mix the two bindings.
   */
  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final LinearLayout firstContainer;

  @NonNull
  public final LinearLayout secondContainer;

  @NonNull
  public final LinearLayout thirdContainer;

  @NonNull
  public final LinearLayout fourthContainer;

  @NonNull
  public final LinearLayout fifthContainer;

  @NonNull
  public final CustomFontTextView firstText;

  @NonNull
  public final CustomFontTextView secondText;

  @NonNull
  public final CustomFontTextView thirdText;

  @NonNull
  public final CustomFontTextView fourthText;

  /**
   * Stores the references without checking them, relying on bind having found each one.
   */
  private ActivityAddWirelessChargerIntroductionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBox, @NonNull ImageView firstIcon, @NonNull ImageView secondIcon,
      @NonNull ImageView thirdIcon, @NonNull LinearLayout firstContainer,
      @NonNull LinearLayout secondContainer, @NonNull LinearLayout thirdContainer,
      @NonNull LinearLayout fourthContainer, @NonNull LinearLayout fifthContainer,
      @NonNull CustomFontTextView firstText, @NonNull CustomFontTextView secondText,
      @NonNull CustomFontTextView thirdText, @NonNull CustomFontTextView fourthText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.thirdContainer = thirdContainer;
    this.fourthContainer = fourthContainer;
    this.fifthContainer = fifthContainer;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddWirelessChargerIntroductionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the root is not attached to anything and gets no
    // layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddWirelessChargerIntroductionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_wireless_charger_introduction, parent, false);
    // Because the root is attached by hand after inflating, a non-null parent is required when
    // attachToParent is true, and the root stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all thirteen ids and whose root is a ConstraintLayout; this
   * is the single place where the ids and their order are fixed.
   */
  @NonNull
  public static ActivityAddWirelessChargerIntroductionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.first_icon3;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.second_icon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.third_icon3;
      ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = R.id.first_container;
      LinearLayout firstContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstContainer == null) {
        break missingId;
      }

      id = R.id.second_container;
      LinearLayout secondContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }

      id = R.id.third_container;
      LinearLayout thirdContainer = ViewBindings.findChildViewById(rootView, id);
      if (thirdContainer == null) {
        break missingId;
      }

      id = R.id.fourth_container;
      LinearLayout fourthContainer = ViewBindings.findChildViewById(rootView, id);
      if (fourthContainer == null) {
        break missingId;
      }

      id = R.id.fifth_container;
      LinearLayout fifthContainer = ViewBindings.findChildViewById(rootView, id);
      if (fifthContainer == null) {
        break missingId;
      }

      id = R.id.firstText;
      CustomFontTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.secondText;
      CustomFontTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.third_text;
      CustomFontTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.fourth_text;
      CustomFontTextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned non-null.
      return new ActivityAddWirelessChargerIntroductionBinding((ConstraintLayout) rootView,
          checkBox, firstIcon, secondIcon, thirdIcon, firstContainer, secondContainer,
          thirdContainer, fourthContainer, fifthContainer, firstText, secondText, thirdText,
          fourthText);
    }
    // If only R.id.fifth_container is absent, the first eight lookups pass and id still holds that
    // id at the break. The message then reads "Missing required view with ID: " followed by a name
    // of the form package:id/fifth_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
