/*
 * Binds the views of the activity_add_place layout to typed fields so callers reach them without
 * their own lookups. Either inflate overload builds the view tree and passes its root to bind.
 * bind finds twenty-one views by id in a fixed order and hands them, with the root, to the private
 * constructor. The first id not found stops the lookups and raises a NullPointerException naming
 * it, so a binding exists only when every listed view was found.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.family.NhView;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;
import com.zenmebex.swiftfinder.view.ClearEditText;

/**
 * Instances come only from bind, since the constructor is private, so each public field is
 * non-null and fixed for the life of the object.
 */
public final class ActivityAddPlaceBinding implements ViewBinding {
  /**
   * bind casts the view it is given to CoordinatorLayout, so a layout whose root is another type
   * fails there with a ClassCastException rather than as a missing view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Looked up first, so if R.id.text_input is absent the exception names it even when later views
   * are missing as well.
   */
  @NonNull
  public final ClearEditText textInput;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Each field is filled from the id looked up for it in bind, not from its own name: this one
   * comes from R.id.second_icon, and the next four come from R.id.second_icon3, R.id.zone_image,
   * R.id.fourth_icon and R.id.fifth_icon2.
   */
  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final ImageView fourthIcon;

  @NonNull
  public final ImageView fifthIcon;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final LinearLayout rightContainer;

  /**
   * The lookup result is cast to NhView by the assignment in bind, so a view of another class
   * under R.id.map_view raises a ClassCastException there instead of being reported as missing.
   */
  @NonNull
  public final NhView mapView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final RelativeLayout seekBarLayout;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final CustomFontTextView titleText;

  @NonNull
  public final CustomFontTextView subtitleText;

  @NonNull
  public final CustomFontTextView labelText;

  @NonNull
  public final CustomFontTextView valueText;

  @NonNull
  public final CustomFontTextView hintText;

  @NonNull
  public final CustomFontTextView actionText;

  /**
   * Typed as a plain View, so a view of any class under R.id.separator_view satisfies the lookup.
   */
  @NonNull
  public final View divider;

  private ActivityAddPlaceBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ClearEditText textInput, @NonNull FrameLayout frameLayout,
      @NonNull ImageView firstIcon, @NonNull ImageView secondIcon, @NonNull ImageView thirdIcon,
      @NonNull ImageView fourthIcon, @NonNull ImageView fifthIcon,
      @NonNull LinearLayout leftContainer, @NonNull LinearLayout rightContainer,
      @NonNull NhView mapView, @NonNull LinearLayout bottomContainer,
      @NonNull FrameLayout overlayFrame, @NonNull RelativeLayout seekBarLayout,
      @NonNull AppCompatSeekBar seekBar, @NonNull CustomFontTextView titleText,
      @NonNull CustomFontTextView subtitleText, @NonNull CustomFontTextView labelText,
      @NonNull CustomFontTextView valueText, @NonNull CustomFontTextView hintText,
      @NonNull CustomFontTextView actionText, @NonNull View divider) {
    this.rootView = rootView;
    this.textInput = textInput;
    this.frameLayout = frameLayout;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.fifthIcon = fifthIcon;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.mapView = mapView;
    this.bottomContainer = bottomContainer;
    this.overlayFrame = overlayFrame;
    this.seekBarLayout = seekBarLayout;
    this.seekBar = seekBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.labelText = labelText;
    this.valueText = valueText;
    this.hintText = hintText;
    this.actionText = actionText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are made for it, and attaching is
    // done next by hand. When attachToParent is true the parent must be non-null, because addView
    // is called on it directly.
    View root = inflater.inflate(R.layout.activity_add_place, parent, false);
    if (attachToParent) {
      // Runs before bind, so the root is already in the parent even if bind then throws for a
      // missing view.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree, not only one made by inflate, as long as it holds every id below and
   * its root is a CoordinatorLayout. Each search starts from rootView, so no lookup depends on the
   * views found before it.
   */
  @NonNull
  public static ActivityAddPlaceBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be named in the exception.
    int id;
    // Every failed lookup breaks out of this block with id still set to the failing id. That skips
    // the return at the block's end and reaches the code that builds the exception.
    missingId: {
      id = R.id.text_input;
      ClearEditText textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      id = R.id.ll_content;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.second_icon;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.second_icon3;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.zone_image;
      ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = R.id.fourth_icon;
      ImageView fourthIcon = ViewBindings.findChildViewById(rootView, id);
      if (fourthIcon == null) {
        break missingId;
      }

      id = R.id.fifth_icon2;
      ImageView fifthIcon = ViewBindings.findChildViewById(rootView, id);
      if (fifthIcon == null) {
        break missingId;
      }

      id = R.id.left_container;
      LinearLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = R.id.right_container;
      LinearLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.map_view;
      NhView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.overlay_frame;
      FrameLayout overlayFrame = ViewBindings.findChildViewById(rootView, id);
      if (overlayFrame == null) {
        break missingId;
      }

      id = R.id.seek_bar_layout;
      RelativeLayout seekBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (seekBarLayout == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.text_view;
      CustomFontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      CustomFontTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.labelText;
      CustomFontTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.value_text2;
      CustomFontTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.hint_text;
      CustomFontTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.tv_0006;
      CustomFontTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.separator_view;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null; the root cast happens here,
      // after them, so a missing view is reported first.
      return new ActivityAddPlaceBinding((CoordinatorLayout) rootView, textInput, frameLayout,
          firstIcon, secondIcon, thirdIcon, fourthIcon, fifthIcon, leftContainer, rightContainer,
          mapView, bottomContainer, overlayFrame, seekBarLayout, seekBar, titleText, subtitleText,
          labelText, valueText, hintText, actionText, divider);
    }
    // Turns the numeric id back into its resource name. If the view under R.id.seek_bar is
    // missing, this gives a name of the form package:id/seek_bar, and the message is "Missing
    // required view with ID: " followed by it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
