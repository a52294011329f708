/*
 * Holds typed references to a parking place editing screen: its root RelativeLayout and twelve
 * child views, among them several text fields, labels, buttons and containers. An instance comes
 * from inflate, which builds R.layout.activity_parking_edit_place and then calls bind, or from
 * bind on a view tree built elsewhere. bind finds each child by id in a fixed order and throws on
 * the first one that is absent, so a returned binding never holds a null field. All fields are
 * final and set once by the private constructor.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;
import com.zenmebex.swiftfinder.view.ClearEditText;

public final class ActivityParkingEditPlaceBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose return type is narrowed from View to
   * RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ClearEditText placeEditText;

  @NonNull
  public final CustomFontTextView titleText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FrameLayout overlayLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final EditText startEditText;

  @NonNull
  public final EditText endEditText;

  @NonNull
  public final CustomFontTextView startLabel;

  @NonNull
  public final CustomFontTextView endLabel;

  private ActivityParkingEditPlaceBinding(@NonNull RelativeLayout rootView,
      @NonNull ClearEditText placeEditText, @NonNull CustomFontTextView titleText,
      @NonNull LinearLayout contentLayout, @NonNull FrameLayout overlayLayout,
      @NonNull ImageView backButton, @NonNull ImageView searchButton,
      @NonNull ImageView moreButton, @NonNull LinearLayout resultLayout,
      @NonNull EditText startEditText, @NonNull EditText endEditText,
      @NonNull CustomFontTextView startLabel, @NonNull CustomFontTextView endLabel) {
    this.rootView = rootView;
    this.placeEditText = placeEditText;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.overlayLayout = overlayLayout;
    this.backButton = backButton;
    this.searchButton = searchButton;
    this.moreButton = moreButton;
    this.resultLayout = resultLayout;
    this.startEditText = startEditText;
    this.endEditText = endEditText;
    this.startLabel = startLabel;
    this.endLabel = endLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParkingEditPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParkingEditPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build fitting layout parameters for the
    // root; attachToRoot stays false so inflate returns the root itself rather than the parent,
    // and attaching is left to the step below.
    View root = inflater.inflate(R.layout.activity_parking_edit_place, parent, false);
    // parent must be non-null whenever attachToParent is true, because the root is then added as
    // its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParkingEditPlaceBinding bind(@NonNull View rootView) {
    // id holds the first required child that is missing, for the error message.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that was not
    // found and jumps past the return to the throw below. With place_edit_text and title_text both
    // absent, only place_edit_text is reported.
    missingId: {
      id = R.id.place_edit_text;
      // findChildViewById returns null when no view under rootView has this id; the result is
      // assigned to the declared type without a check, so a view of another class with this id
      // throws ClassCastException instead.
      ClearEditText placeEditText = ViewBindings.findChildViewById(rootView, id);
      if (placeEditText == null) {
        break missingId;
      }

      id = R.id.title_text;
      CustomFontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.overlay_layout;
      FrameLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.search_button;
      ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.more_button;
      ImageView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.result_layout;
      LinearLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.start_edit_text;
      EditText startEditText = ViewBindings.findChildViewById(rootView, id);
      if (startEditText == null) {
        break missingId;
      }

      id = R.id.end_edit_text;
      EditText endEditText = ViewBindings.findChildViewById(rootView, id);
      if (endEditText == null) {
        break missingId;
      }

      id = R.id.start_label;
      CustomFontTextView startLabel = ViewBindings.findChildViewById(rootView, id);
      if (startLabel == null) {
        break missingId;
      }

      id = R.id.end_label;
      CustomFontTextView endLabel = ViewBindings.findChildViewById(rootView, id);
      if (endLabel == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; rootView itself must be a RelativeLayout or
      // this cast throws.
      return new ActivityParkingEditPlaceBinding((RelativeLayout) rootView, placeEditText,
          titleText, contentLayout, overlayLayout, backButton, searchButton, moreButton,
          resultLayout, startEditText, endEditText, startLabel, endLabel);
    }
    // getResourceName gives the package:type/entry form, so the message shows a name such as
    // com.zenmebex.swiftfinder:id/title_text rather than a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
