/*
 * Turns the bottom_people_sheet_behavior layout into a holder with its LinearLayout root and one
 * RecyclerView. inflate builds the tree and passes the root to bind. bind uses the root itself as
 * contentLayout and finds the list by the recycler_view id.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;

public final class BottomPeopleSheetBehaviorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * This is the same object as the private root returned by getRoot.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView peopleList;

  private BottomPeopleSheetBehaviorBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout contentLayout, @NonNull RecyclerView peopleList) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.peopleList = peopleList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BottomPeopleSheetBehaviorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomPeopleSheetBehaviorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching happens below if requested.
    View root = inflater.inflate(R.layout.bottom_people_sheet_behavior, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomPeopleSheetBehaviorBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    missingId: {
      // This is cast rather than looked up, so it cannot be missing; a root of another type throws
      // ClassCastException here, before the list lookup.
      final LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView peopleList = ViewBindings.findChildViewById(rootView, id);
      // recycler_view is the only id checked, so it is the only name this method can put in the
      // exception.
      if (peopleList == null) {
        break missingId;
      }

      return new BottomPeopleSheetBehaviorBinding((LinearLayout) rootView, contentLayout,
          peopleList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
