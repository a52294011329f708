/*
 * Binds the fragment_people layout, whose root is a SwipeRefreshLayout, exposing an image, a
 * RecyclerView, a panel layout and two text views as typed fields. bind looks up the children in a
 * fixed order and stops at the first one missing. The refreshLayout field is not looked up but is
 * the root itself, so it and getRoot return the same object. inflate creates the tree and feeds
 * its root to bind.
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
import com.zenmebex.swiftfinder.component.drive.view.StrokeTextView;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

public final class FragmentPeopleBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView guideImgVw;

  @NonNull
  public final RecyclerView peopleRecyclerView;

  @NonNull
  public final RelativeLayout peoplesPanelLayout;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root rather than by
   * searching for a child.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final StrokeTextView startMonitoringSubtitleTextView;

  @NonNull
  public final CustomFontTextView startMonitoringTitleTextView;

  private FragmentPeopleBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageView guideImgVw, @NonNull RecyclerView peopleRecyclerView,
      @NonNull RelativeLayout peoplesPanelLayout, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull StrokeTextView startMonitoringSubtitleTextView,
      @NonNull CustomFontTextView startMonitoringTitleTextView) {
    this.rootView = rootView;
    this.guideImgVw = guideImgVw;
    this.peopleRecyclerView = peopleRecyclerView;
    this.peoplesPanelLayout = peoplesPanelLayout;
    this.refreshLayout = refreshLayout;
    this.startMonitoringSubtitleTextView = startMonitoringSubtitleTextView;
    this.startMonitoringTitleTextView = startMonitoringTitleTextView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the layout root, not parent, is returned for bind.
    // When attaching, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_people, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPeopleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.guideImgVw;
      ImageView guideImgVw = ViewBindings.findChildViewById(rootView, id);
      if (guideImgVw == null) {
        break missingId;
      }

      // The field is named peopleRecyclerView but is looked up under R.id.recyclerView, so a
      // failure here reports recyclerView, not the field name.
      id = R.id.recyclerView;
      RecyclerView peopleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (peopleRecyclerView == null) {
        break missingId;
      }

      id = R.id.peoplesPanelLayout;
      RelativeLayout peoplesPanelLayout = ViewBindings.findChildViewById(rootView, id);
      if (peoplesPanelLayout == null) {
        break missingId;
      }

      // No lookup and no change to id here. This cast runs before the remaining lookups, so a root
      // of another type throws ClassCastException even if later children are also missing.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.startMonitoringSubtitleTextView;
      StrokeTextView startMonitoringSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (startMonitoringSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.startMonitoringTitleTextView;
      CustomFontTextView startMonitoringTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (startMonitoringTitleTextView == null) {
        break missingId;
      }

      // The first argument and refreshLayout are the same rootView reference.
      return new FragmentPeopleBinding((SwipeRefreshLayout) rootView, guideImgVw, peopleRecyclerView,
          peoplesPanelLayout, refreshLayout, startMonitoringSubtitleTextView,
          startMonitoringTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
