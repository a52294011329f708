/*
 * Binds the dialog_separation_alert layout, a RelativeLayout root with seventeen children, to
 * typed public fields. Either inflate overload inflates the layout without attaching it and passes
 * the root to bind. bind checks the ids one after another, stores the label at the first that is
 * absent, and throws with that id's resource name. Only when all are present does it call the
 * private constructor. Several ids used here, such as firstTab, row_layout, first_switch,
 * sixth_label and separator_view, also appear in other dialog bindings. Each lookup is confined to
 * this root, so the shared ids resolve to this layout's own views.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

public final class DialogSeparationAlertBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot, typed as RelativeLayout because bind
   * casts the root view to that type.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView firstImage;

  /**
   * Bound to R.id.second_image4.
   */
  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final LinearLayout linearContainer;

  /**
   * firstRow is bound to R.id.bottom_container and secondRow to R.id.row_layout, so the row names
   * come from field order rather than from the ids.
   */
  @NonNull
  public final RelativeLayout firstRow;

  @NonNull
  public final RelativeLayout secondRow;

  @NonNull
  public final RelativeLayout thirdRow;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final SwitchCompat firstSwitch;

  @NonNull
  public final SwitchCompat secondSwitch;

  /**
   * firstLabel comes from R.id.firstTab and fourthLabel from R.id.empty_title_text. The other
   * labels use ids matching their names.
   */
  @NonNull
  public final CustomFontTextView firstLabel;

  @NonNull
  public final CustomFontTextView secondLabel;

  @NonNull
  public final CustomFontTextView thirdLabel;

  @NonNull
  public final CustomFontTextView fourthLabel;

  @NonNull
  public final CustomFontTextView fifthLabel;

  @NonNull
  public final CustomFontTextView sixthLabel;

  @NonNull
  public final CustomFontTextView seventhLabel;

  /**
   * Bound to R.id.separator_view.
   */
  @NonNull
  public final View divider;

  /**
   * The argument order must match the lookup order in bind, because all parameters after the root
   * share few types. Swapping two CustomFontTextView or RelativeLayout arguments would still
   * compile but wire the wrong views.
   */
  private DialogSeparationAlertBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull LinearLayout linearContainer, @NonNull RelativeLayout firstRow,
      @NonNull RelativeLayout secondRow, @NonNull RelativeLayout thirdRow,
      @NonNull SeekBar seekBar, @NonNull SwitchCompat firstSwitch,
      @NonNull SwitchCompat secondSwitch, @NonNull CustomFontTextView firstLabel,
      @NonNull CustomFontTextView secondLabel, @NonNull CustomFontTextView thirdLabel,
      @NonNull CustomFontTextView fourthLabel, @NonNull CustomFontTextView fifthLabel,
      @NonNull CustomFontTextView sixthLabel, @NonNull CustomFontTextView seventhLabel,
      @NonNull View divider) {
    this.rootLayout = rootLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.linearContainer = linearContainer;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.seekBar = seekBar;
    this.firstSwitch = firstSwitch;
    this.secondSwitch = secondSwitch;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.fifthLabel = fifthLabel;
    this.sixthLabel = sixthLabel;
    this.seventhLabel = seventhLabel;
    this.divider = divider;
  }

  /**
   * Returns the same object bind received, already cast to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogSeparationAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSeparationAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's root, which bind needs. The parent, when
    // given, only provides layout params.
    View root = inflater.inflate(R.layout.dialog_separation_alert, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, so callers attaching must pass a
      // container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSeparationAlertBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first view that is missing.
    int id;
    // Seventeen lookups run in field order, and the first null one ends the block. For example, if
    // seekBar is absent, the switches and labels after it are never searched.
    missingId: {
      id = R.id.first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.second_image4;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.linear_container;
      LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      // The row ids do not match the field names. A layout change that renames bottom_container or
      // row_layout must be matched here.
      id = R.id.bottom_container;
      RelativeLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = R.id.row_layout;
      RelativeLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = R.id.third_row;
      RelativeLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.first_switch;
      SwitchCompat firstSwitch = ViewBindings.findChildViewById(rootView, id);
      if (firstSwitch == null) {
        break missingId;
      }

      id = R.id.second_switch;
      SwitchCompat secondSwitch = ViewBindings.findChildViewById(rootView, id);
      if (secondSwitch == null) {
        break missingId;
      }

      // R.id.firstTab is also used by other dialog layouts. Because the search is confined to
      // rootView, it finds this layout's view only.
      id = R.id.firstTab;
      CustomFontTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.second_label;
      CustomFontTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.third_label;
      CustomFontTextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.empty_title_text;
      CustomFontTextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = R.id.fifth_label;
      CustomFontTextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fifthLabel == null) {
        break missingId;
      }

      id = R.id.sixth_label;
      CustomFontTextView sixthLabel = ViewBindings.findChildViewById(rootView, id);
      if (sixthLabel == null) {
        break missingId;
      }

      id = R.id.seventh_label;
      CustomFontTextView seventhLabel = ViewBindings.findChildViewById(rootView, id);
      if (seventhLabel == null) {
        break missingId;
      }

      // The last lookup. A null here is reported as separator_view, even though the field is
      // called divider.
      id = R.id.separator_view;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast runs only after all children are found, so a wrong root type shows up as
      // ClassCastException rather than as a missing-view message.
      return new DialogSeparationAlertBinding((RelativeLayout) rootView, firstImage, secondImage,
          linearContainer, firstRow, secondRow, thirdRow, seekBar, firstSwitch, secondSwitch,
          firstLabel, secondLabel, thirdLabel, fourthLabel, fifthLabel, sixthLabel, seventhLabel,
          divider);
    }
    // id still holds the value set just before the failing check, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
