/*
 * Binds the location-history screen layout, whose root is a CoordinatorLayout, to typed fields.
 * The inflate methods create the layout and pass it to bind. bind casts the root, looks up six
 * children by id in order, and either returns the binding or throws naming the first id it could
 * not find.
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

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

public final class ActivityPeopleLocationHistoryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Refers to the root view itself, the same instance that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout contentLayout;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView refreshImage;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final CustomFontTextView dateText;

  @NonNull
  public final CustomFontTextView titleText;

  private ActivityPeopleLocationHistoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout contentLayout, @NonNull FrameLayout mapContainer,
      @NonNull ImageView backImage, @NonNull ImageView refreshImage, @NonNull ImageView moreImage,
      @NonNull RelativeLayout headerLayout, @NonNull CustomFontTextView dateText,
      @NonNull CustomFontTextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.mapContainer = mapContainer;
    this.backImage = backImage;
    this.refreshImage = refreshImage;
    this.moreImage = moreImage;
    this.headerLayout = headerLayout;
    this.dateText = dateText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPeopleLocationHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPeopleLocationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the root view, not the parent, is returned. Attaching is
    // done by hand when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_people_location_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPeopleLocationHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Taken from the root before any lookup, so a root of the wrong type fails here with
      // ClassCastException before any missing child is reported.
      CoordinatorLayout contentLayout = (CoordinatorLayout) rootView;

      id = R.id.map_container;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      // The backImage field comes from the id history_back_image, and moreImage below comes from
      // history_more_image; renaming either id in the layout makes bind throw.
      id = R.id.history_back_image;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.refresh_image;
      ImageView refreshImage = ViewBindings.findChildViewById(rootView, id);
      if (refreshImage == null) {
        break missingId;
      }

      id = R.id.history_more_image;
      ImageView moreImage = ViewBindings.findChildViewById(rootView, id);
      if (moreImage == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.date_text;
      CustomFontTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // The view with id extra_text is exposed as the titleText field, so callers reach that view
      // through titleText.
      id = R.id.extra_text;
      CustomFontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Eight views are stored, and two of them are the root itself, held as both rootView and
      // contentLayout.
      return new ActivityPeopleLocationHistoryBinding((CoordinatorLayout) rootView, contentLayout,
          mapContainer, backImage, refreshImage, moreImage, headerLayout, dateText, titleText);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
