/*
 * Binds fragment_places, a SwipeRefreshLayout root holding an image, a RecyclerView, a panel
 * layout and a plain View bound as vwDivider. inflate builds the tree and passes its root to bind.
 * bind checks each child in order, treats the root itself as refreshLayout, and throws naming the
 * first missing id.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;

public final class FragmentPlacesBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView guideImgVw;

  @NonNull
  public final RecyclerView placesRecyclerView;

  @NonNull
  public final RelativeLayout placesPanelLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Typed as plain View, so a view of any kind carrying this id satisfies the lookup.
   */
  @NonNull
  public final View vwDivider;

  private FragmentPlacesBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageView guideImgVw, @NonNull RecyclerView placesRecyclerView,
      @NonNull RelativeLayout placesPanelLayout, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull View vwDivider) {
    this.rootView = rootView;
    this.guideImgVw = guideImgVw;
    this.placesRecyclerView = placesRecyclerView;
    this.placesPanelLayout = placesPanelLayout;
    this.refreshLayout = refreshLayout;
    this.vwDivider = vwDivider;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned root is what bind receives; attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_places, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlacesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.guideImgVw;
      ImageView guideImgVw = ViewBindings.findChildViewById(rootView, id);
      if (guideImgVw == null) {
        break missingId;
      }

      // Uses R.id.recyclerView, the same id FragmentPeopleBinding and FragmentParkingBinding look
      // up. Each binding searches only under its own root, so the shared id does not mix the
      // lists.
      id = R.id.recyclerView;
      RecyclerView placesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (placesRecyclerView == null) {
        break missingId;
      }

      id = R.id.placesPanelLayout;
      RelativeLayout placesPanelLayout = ViewBindings.findChildViewById(rootView, id);
      if (placesPanelLayout == null) {
        break missingId;
      }

      // The root doubles as refreshLayout with no lookup, so id still holds R.id.placesPanelLayout
      // here. A wrong root type throws ClassCastException before vwDivider is checked.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.vwDivider;
      View vwDivider = ViewBindings.findChildViewById(rootView, id);
      if (vwDivider == null) {
        break missingId;
      }

      return new FragmentPlacesBinding((SwipeRefreshLayout) rootView, guideImgVw, placesRecyclerView,
          placesPanelLayout, refreshLayout, vwDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
