/*
 * Binds the activity_neighbourhood layout: a CoordinatorLayout root containing a frame container,
 * an image, a linear layout and two app-specific views, NhView and FastUpdateLocationView. The
 * inflate overloads inflate detached, attach only on request, and delegate to bind. bind looks up
 * the five children in a fixed order and fails fast on the first absent id.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.family.NhView;
import com.zenmebex.swiftfinder.view.FastUpdateLocationView;

public final class ActivityNeighbourhoodBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView locteamViewer;

  @NonNull
  public final LinearLayout locteamlin;

  @NonNull
  public final NhView neighbourhoodView;

  @NonNull
  public final FastUpdateLocationView updatebtnView;

  private ActivityNeighbourhoodBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout frame, @NonNull ImageView locteamViewer, @NonNull LinearLayout locteamlin,
      @NonNull NhView neighbourhoodView, @NonNull FastUpdateLocationView updatebtnView) {
    this.rootView = rootView;
    this.frame = frame;
    this.locteamViewer = locteamViewer;
    this.locteamlin = locteamlin;
    this.neighbourhoodView = neighbourhoodView;
    this.updatebtnView = updatebtnView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNeighbourhoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNeighbourhoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation stays detached here, and the optional addView afterwards is the only step that
    // attaches. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_neighbourhood, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNeighbourhoodBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id in "id".
    int id;
    missingId: {
      // When several views are missing, this order decides which id the exception names. For
      // example, with locteamlin and updatebtn_view both absent, only locteamlin is reported.
      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.locteam_viewer;
      ImageView locteamViewer = ViewBindings.findChildViewById(rootView, id);
      if (locteamViewer == null) {
        break missingId;
      }

      id = R.id.locteamlin;
      LinearLayout locteamlin = ViewBindings.findChildViewById(rootView, id);
      if (locteamlin == null) {
        break missingId;
      }

      id = R.id.neighbourhood_view;
      // The generic lookup casts on assignment. If the layout gives neighbourhood_view a class
      // other than NhView, this throws ClassCastException instead of returning null.
      NhView neighbourhoodView = ViewBindings.findChildViewById(rootView, id);
      if (neighbourhoodView == null) {
        break missingId;
      }

      id = R.id.updatebtn_view;
      FastUpdateLocationView updatebtnView = ViewBindings.findChildViewById(rootView, id);
      if (updatebtnView == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout for this cast to succeed.
      return new ActivityNeighbourhoodBinding((CoordinatorLayout) rootView, frame,
          locteamViewer, locteamlin, neighbourhoodView, updatebtnView);
    }
    // The numeric id left by the failed step becomes its resource name, in package:id/entry form,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
