/*
 * Binds the activity_green_zone_detail layout, a FrameLayout root holding a FrameLayout with id
 * ll_content and an ImageView with id zone_image. inflate creates the layout detached, optionally
 * adds it to a parent, and hands it to bind. bind returns the binding or throws
 * NullPointerException naming the first of the two ids it could not find.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;

public final class ActivityGreenZoneDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout llContent;

  @NonNull
  public final ImageView zoneImage;

  private ActivityGreenZoneDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout llContent, @NonNull ImageView zoneImage) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.zoneImage = zoneImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGreenZoneDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGreenZoneDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root itself is returned; parent only shapes its layout
    // params.
    View root = inflater.inflate(R.layout.activity_green_zone_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGreenZoneDetailBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be reported by name.
    int id;
    // If ll_content is missing, zone_image is never looked up and only ll_content is reported.
    missingId: {
      id = R.id.ll_content;
      FrameLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.zone_image;
      ImageView zoneImage = ViewBindings.findChildViewById(rootView, id);
      if (zoneImage == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws.
      return new ActivityGreenZoneDetailBinding((FrameLayout) rootView, llContent, zoneImage);
    }
    // Reached only via break; converts the missing id to its package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
