/*
 * Binds the views of the activity_drive_record_details layout to typed final fields so callers
 * reach them without further lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind looks up twenty-four child views in a fixed order and passes them, with the
 * root cast to CoordinatorLayout, to the private constructor. Since the constructor is reached
 * only from bind, a built instance has every field set. An absent id instead ends bind with a
 * NullPointerException that names the first missing view.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

/**
 * Holds only references captured at bind time, so every field stays tied to the single view tree
 * that was passed to bind.
 */
public final class ActivityDriveRecordDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as CoordinatorLayout rather
   * than as a plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * The three EditText fields come from the ids firstEditText, secondEditText and third_edit_text.
   * The un-editable binding below reads the same three ids as CustomFontTextView.
   */
  @NonNull
  public final EditText firstEditText;

  @NonNull
  public final EditText secondEditText;

  @NonNull
  public final EditText thirdEditText;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Looked up by the id ibtn_0001, not by an id matching the field name. secondImage to fifthImage
   * use second_image, third_image, fourth_image2 and fifth_image2.
   */
  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final ImageView fifthImage;

  @NonNull
  public final RadioButton firstRadioButton;

  @NonNull
  public final RadioButton secondRadioButton;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Field order does not follow the ids: firstLayout is rl_end_location, secondLayout is
   * overlay_frame and thirdLayout is rl_start_location.
   */
  @NonNull
  public final RelativeLayout firstLayout;

  @NonNull
  public final RelativeLayout secondLayout;

  @NonNull
  public final RelativeLayout thirdLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Bound to tv_drive_miles. secondText to sixthText come from sixth_text, seventh_text,
   * eighth_text2, tv_0006 and ninth_text2, so the numbers in the field names do not match those in
   * the ids.
   */
  @NonNull
  public final CustomFontTextView firstText;

  @NonNull
  public final CustomFontTextView secondText;

  @NonNull
  public final CustomFontTextView thirdText;

  @NonNull
  public final CustomFontTextView fourthText;

  @NonNull
  public final CustomFontTextView fifthText;

  @NonNull
  public final CustomFontTextView sixthText;

  /**
   * Private and only stores its arguments, so outside code cannot pair this class with views of
   * its own choosing; every instance comes through bind.
   */
  private ActivityDriveRecordDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull EditText firstEditText, @NonNull EditText secondEditText,
      @NonNull EditText thirdEditText, @NonNull FrameLayout frameLayout,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull ImageView fourthImage, @NonNull ImageView fifthImage,
      @NonNull RadioButton firstRadioButton, @NonNull RadioButton secondRadioButton,
      @NonNull RadioGroup radioGroup, @NonNull RelativeLayout firstLayout,
      @NonNull RelativeLayout secondLayout, @NonNull RelativeLayout thirdLayout,
      @NonNull RecyclerView recyclerView, @NonNull CustomFontTextView firstText,
      @NonNull CustomFontTextView secondText, @NonNull CustomFontTextView thirdText,
      @NonNull CustomFontTextView fourthText, @NonNull CustomFontTextView fifthText,
      @NonNull CustomFontTextView sixthText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.thirdEditText = thirdEditText;
    this.frameLayout = frameLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.fifthImage = fifthImage;
    this.firstRadioButton = firstRadioButton;
    this.secondRadioButton = secondRadioButton;
    this.radioGroup = radioGroup;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.recyclerView = recyclerView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
  }

  /**
   * Returns the same root object that bind received, narrowed to CoordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the inflated root gets no layout params from a parent,
   * and placing it is left to the caller.
   */
  @NonNull
  public static ActivityDriveRecordDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to LayoutInflater only so the root's layout params are built from it.
   * Passing false there makes inflate return the layout root itself rather than the parent.
   */
  @NonNull
  public static ActivityDriveRecordDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_drive_record_details, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so when a view is missing the root has already been added to
    // parent before the exception is thrown.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout. A root that is not a CoordinatorLayout fails the
   * cast in the return with ClassCastException even when every child is found.
   */
  @NonNull
  public static ActivityDriveRecordDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // A break jumps straight to the throw that follows the block. Only the return inside the block
    // skips it.
    missingId: {
      // Lookups run in this order and stop at the first null. For example, if app_bar is found but
      // collapsing_toolbar is not, id still holds R.id.collapsing_toolbar when the block is left.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.firstEditText;
      EditText firstEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstEditText == null) {
        break missingId;
      }

      id = R.id.secondEditText;
      EditText secondEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondEditText == null) {
        break missingId;
      }

      id = R.id.third_edit_text;
      EditText thirdEditText = ViewBindings.findChildViewById(rootView, id);
      if (thirdEditText == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.ibtn_0001;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.third_image;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.fourth_image2;
      ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = R.id.fifth_image2;
      ImageView fifthImage = ViewBindings.findChildViewById(rootView, id);
      if (fifthImage == null) {
        break missingId;
      }

      id = R.id.first_radio_button;
      RadioButton firstRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (firstRadioButton == null) {
        break missingId;
      }

      id = R.id.second_radio_button;
      RadioButton secondRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (secondRadioButton == null) {
        break missingId;
      }

      id = R.id.radio_group2;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rl_end_location;
      RelativeLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.overlay_frame;
      RelativeLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.rl_start_location;
      RelativeLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view6;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_drive_miles;
      CustomFontTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.sixth_text;
      CustomFontTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.seventh_text;
      CustomFontTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.eighth_text2;
      CustomFontTextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.tv_0006;
      CustomFontTextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.ninth_text2;
      CustomFontTextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      // Views are passed in constructor parameter order, which differs from the id names, such as
      // rl_end_location going into firstLayout.
      return new ActivityDriveRecordDetailsBinding((CoordinatorLayout) rootView, appBar,
          collapsingToolbar, firstEditText, secondEditText, thirdEditText, frameLayout, firstImage,
          secondImage, thirdImage, fourthImage, fifthImage, firstRadioButton, secondRadioButton,
          radioGroup, firstLayout, secondLayout, thirdLayout, recyclerView, firstText, secondText,
          thirdText, fourthText, fifthText, sixthText);
    }
    // getResourceName turns the saved int into a full package:type/entry name, such as one ending
    // in id/collapsing_toolbar for the example above.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view ends here as an unchecked NullPointerException, so callers get no partial
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
