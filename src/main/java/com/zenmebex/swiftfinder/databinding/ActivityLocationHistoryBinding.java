/*
 * Binds the activity_location_history layout to typed fields. A CoordinatorLayout root that also
 * acts as the map container holds a divider, an overlay frame, back, share and more images, an
 * info panel and three text views. inflate creates the tree and calls bind. bind looks up the
 * divider, then takes the root as mapLayout, then resolves the remaining eight children. It
 * constructs the binding only if every lookup succeeds, so no public field is null on an instance.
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

public final class ActivityLocationHistoryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final View divider;

  @NonNull
  public final CoordinatorLayout mapLayout;

  @NonNull
  public final FrameLayout overlayLayout;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final CustomFontTextView titleText;

  @NonNull
  public final CustomFontTextView addressText;

  @NonNull
  public final CustomFontTextView timeText;

  /**
   * Private; bind is the only caller, passing the root twice (as root and mapLayout) plus nine
   * views it has already confirmed exist.
   */
  private ActivityLocationHistoryBinding(@NonNull CoordinatorLayout root, @NonNull View divider,
      @NonNull CoordinatorLayout mapLayout, @NonNull FrameLayout overlayLayout,
      @NonNull ImageView backImage, @NonNull ImageView shareImage, @NonNull ImageView moreImage,
      @NonNull RelativeLayout infoLayout, @NonNull CustomFontTextView titleText,
      @NonNull CustomFontTextView addressText, @NonNull CustomFontTextView timeText) {
    this.root = root;
    this.divider = divider;
    this.mapLayout = mapLayout;
    this.overlayLayout = overlayLayout;
    this.backImage = backImage;
    this.shareImage = shareImage;
    this.moreImage = moreImage;
    this.infoLayout = infoLayout;
    this.titleText = titleText;
    this.addressText = addressText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityLocationHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent; the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params, and attaching is done by hand below. attachToParent
    // with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.activity_location_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The divider is checked before the root cast. A missing divider is reported as a missing ID
      // even if the root also has the wrong type.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // mapLayout is the root itself, taken by cast rather than searched for. A
      // non-CoordinatorLayout root throws ClassCastException here, once the divider was found.
      CoordinatorLayout mapLayout = (CoordinatorLayout) rootView;

      // The remaining lookups run overlayLayout, backImage, shareImage, moreImage, infoLayout,
      // titleText, addressText, timeText, each setting id before its search.
      id = R.id.overlayLayout;
      FrameLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = R.id.backImage;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.shareImage;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.moreImage;
      ImageView moreImage = ViewBindings.findChildViewById(rootView, id);
      if (moreImage == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      RelativeLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      // For example, if titleText and timeText are both absent, the break happens at titleText,
      // and that is the name in the exception.
      id = R.id.titleText;
      CustomFontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.addressText;
      CustomFontTextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.timeText;
      CustomFontTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root is passed as both root and
      // mapLayout.
      return new ActivityLocationHistoryBinding((CoordinatorLayout) rootView, divider, mapLayout,
          overlayLayout, backImage, shareImage, moreImage, infoLayout, titleText, addressText,
          timeText);
    }
    // Maps the first missing ID to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
