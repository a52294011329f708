/*
 * Binds the activity_drive_record_details_un_editable layout to typed final fields. Its flow
 * matches the editable binding: inflate builds the tree, and bind runs eighteen lookups in order
 * before calling the private constructor with the root cast to CoordinatorLayout. Several ids are
 * shared with that layout, but here they are typed as CustomFontTextView. This layout has no
 * EditText, radio or RecyclerView fields. The first id that cannot be found is reported by name
 * through a NullPointerException.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

/**
 * Holds only the references that bind found, so the fields describe one view tree and cannot be
 * rebound.
 */
public final class ActivityDriveRecordDetailsUnEditableBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * firstText to thirdText come from the ids firstEditText, secondEditText and third_edit_text. In
   * this layout those ids must sit on CustomFontTextView views, or the assignment in bind fails
   * with ClassCastException.
   */
  @NonNull
  public final CustomFontTextView firstText;

  @NonNull
  public final CustomFontTextView secondText;

  @NonNull
  public final CustomFontTextView thirdText;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView firstImage;

  /**
   * secondImage is read from fourth_image2 and thirdImage from third_image3, while fourthImage
   * uses fifth_image2, so the field numbers do not follow the ids.
   */
  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView fourthImage;

  /**
   * The view with id overlay_frame, which the editable binding stores as secondLayout.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * fourthText comes from fourth_text8 and fifthText from tv_drive_miles. The fields after it come
   * from sixth_text, seventh_text, eighth_text2, ninth_text2 and tenth_text.
   */
  @NonNull
  public final CustomFontTextView fourthText;

  @NonNull
  public final CustomFontTextView fifthText;

  @NonNull
  public final CustomFontTextView sixthText;

  @NonNull
  public final CustomFontTextView seventhText;

  @NonNull
  public final CustomFontTextView eighthText;

  @NonNull
  public final CustomFontTextView ninthText;

  @NonNull
  public final CustomFontTextView tenthText;

  /**
   * Private, so bind is the only way to obtain an instance, and every argument it passes has
   * already been checked for null.
   */
  private ActivityDriveRecordDetailsUnEditableBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CustomFontTextView firstText, @NonNull CustomFontTextView secondText,
      @NonNull CustomFontTextView thirdText, @NonNull FrameLayout frameLayout,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull ImageView fourthImage, @NonNull RelativeLayout relativeLayout,
      @NonNull CustomFontTextView fourthText, @NonNull CustomFontTextView fifthText,
      @NonNull CustomFontTextView sixthText, @NonNull CustomFontTextView seventhText,
      @NonNull CustomFontTextView eighthText, @NonNull CustomFontTextView ninthText,
      @NonNull CustomFontTextView tenthText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.frameLayout = frameLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.relativeLayout = relativeLayout;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.eighthText = eighthText;
    this.ninthText = ninthText;
    this.tenthText = tenthText;
  }

  /**
   * Returns the root exactly as given to bind.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root carries no parent-built layout params until the caller places it.
   */
  @NonNull
  public static ActivityDriveRecordDetailsUnEditableBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDriveRecordDetailsUnEditableBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, which bind needs. The parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.activity_drive_record_details_un_editable, parent, false);
    // Needs a non-null parent when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's CoordinatorLayout root. Any other root type fails the final
   * cast after all lookups have succeeded.
   */
  @NonNull
  public static ActivityDriveRecordDetailsUnEditableBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Leaving the block by break skips the return and falls to the name lookup and throw below.
    missingId: {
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

      // The same id that the editable binding reads as EditText is read here as
      // CustomFontTextView. The generic result is cast to the declared type at this assignment.
      id = R.id.firstEditText;
      CustomFontTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.secondEditText;
      CustomFontTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.third_edit_text;
      CustomFontTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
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

      id = R.id.fourth_image2;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      // third_image3 differs from the third_image id used by the editable binding, so the two
      // layouts do not share this image id.
      id = R.id.third_image3;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.fifth_image2;
      ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = R.id.overlay_frame;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.fourth_text8;
      CustomFontTextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.tv_drive_miles;
      CustomFontTextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.sixth_text;
      CustomFontTextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = R.id.seventh_text;
      CustomFontTextView seventhText = ViewBindings.findChildViewById(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      id = R.id.eighth_text2;
      CustomFontTextView eighthText = ViewBindings.findChildViewById(rootView, id);
      if (eighthText == null) {
        break missingId;
      }

      id = R.id.ninth_text2;
      CustomFontTextView ninthText = ViewBindings.findChildViewById(rootView, id);
      if (ninthText == null) {
        break missingId;
      }

      id = R.id.tenth_text;
      CustomFontTextView tenthText = ViewBindings.findChildViewById(rootView, id);
      if (tenthText == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null views.
      return new ActivityDriveRecordDetailsUnEditableBinding((CoordinatorLayout) rootView, appBar,
          collapsingToolbar, firstText, secondText, thirdText, frameLayout, firstImage, secondImage,
          thirdImage, fourthImage, relativeLayout, fourthText, fifthText, sixthText, seventhText,
          eighthText, ninthText, tenthText);
    }
    // id still holds the last id tried. For example, a missing tenth_text gives a name ending in
    // id/tenth_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
