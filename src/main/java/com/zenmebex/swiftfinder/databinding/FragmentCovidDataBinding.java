/*
 * Wraps the view tree inflated from the fragment_covid_data layout, whose root must be a
 * ConstraintLayout. bind finds the bottom sheet view and wraps it in its own
 * BottomSheetCovidBinding, then finds a RelativeLayout, and exposes the root a second time as
 * rootLayout. Lookups stop at the first absent view and throw, so a returned binding always has
 * every field set.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;

public final class FragmentCovidDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, not a view: access the bottom sheet's own views through its fields.
   */
  @NonNull
  public final BottomSheetCovidBinding bottomSheet;

  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * Same object as getRoot(); it is taken from the root directly, since findChildViewById never
   * matches the root itself.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private FragmentCovidDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomSheetCovidBinding bottomSheet, @NonNull RelativeLayout contentLayout,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.contentLayout = contentLayout;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCovidDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCovidDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_covid_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCovidDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_sheet;
      // Found as a plain View because only BottomSheetCovidBinding.bind needs its contents; a
      // non-ViewGroup root makes this first lookup return null.
      View bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }
      // Runs before the next lookup, so any failure inside the nested bind surfaces before the
      // content view is searched.
      BottomSheetCovidBinding binding_bottomSheet = BottomSheetCovidBinding.bind(bottomSheet);

      id = R.id.content_container;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root view itself is also exposed as rootLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // Reached only when both lookups succeeded; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentCovidDataBinding((ConstraintLayout) rootView, binding_bottomSheet,
          contentLayout, rootLayout);
    }
    // For example, if the bottom sheet was found but the next view was absent, id holds the
    // content_container id and the message ends in "<package>:id/content_container".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
