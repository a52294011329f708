/*
 * Binds the activity_ncov layout, whose root is a CoordinatorLayout holding a frame container and
 * three image views. The inflate overloads inflate detached and then call bind. bind resolves each
 * child by id into a final field, or throws a NullPointerException naming the first missing id.
 * The root is exposed twice, through getRoot() and through content.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;

public final class ActivityNcovBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout content;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView ncovImg1;

  @NonNull
  public final ImageView ncovImg2;

  @NonNull
  public final ImageView ncovImg3;

  private ActivityNcovBinding(@NonNull CoordinatorLayout rootView, @NonNull CoordinatorLayout content,
      @NonNull FrameLayout frame, @NonNull ImageView ncovImg1, @NonNull ImageView ncovImg2,
      @NonNull ImageView ncovImg3) {
    this.rootView = rootView;
    this.content = content;
    this.frame = frame;
    this.ncovImg1 = ncovImg1;
    this.ncovImg2 = ncovImg2;
    this.ncovImg3 = ncovImg3;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNcovBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNcovBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only when attachToParent is true. A true
    // flag therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ncov, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNcovBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id in "id".
    int id;
    missingId: {
      // content is the root itself, so content and getRoot() return the same object. It comes from
      // a cast because findChildViewById skips the view it is given.
      CoordinatorLayout content = (CoordinatorLayout) rootView;

      // Lookups run in field order, so when several views are missing only the first one, starting
      // with frame, is named in the exception.
      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.ncov_img1;
      ImageView ncovImg1 = ViewBindings.findChildViewById(rootView, id);
      if (ncovImg1 == null) {
        break missingId;
      }

      id = R.id.ncov_img2;
      ImageView ncovImg2 = ViewBindings.findChildViewById(rootView, id);
      if (ncovImg2 == null) {
        break missingId;
      }

      id = R.id.ncov_img3;
      ImageView ncovImg3 = ViewBindings.findChildViewById(rootView, id);
      if (ncovImg3 == null) {
        break missingId;
      }

      // Both casts require the layout root to be a CoordinatorLayout; otherwise ClassCastException
      // is thrown before any binding exists.
      return new ActivityNcovBinding((CoordinatorLayout) rootView, content, frame, ncovImg1,
          ncovImg2, ncovImg3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
