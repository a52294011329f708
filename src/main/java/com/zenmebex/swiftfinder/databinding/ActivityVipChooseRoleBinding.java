/*
 * Binds the activity_vip_choose_role layout: a LinearLayout root with two ImageViews and two
 * RelativeLayout option containers, all looked up by ID. It uses only platform view types. inflate
 * builds the tree and calls bind, which returns the binding only when all four children exist.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;

public final class ActivityVipChooseRoleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to R.id.firstIcon.
   */
  @NonNull
  public final ImageView firstIcon;

  /**
   * Bound to R.id.secondIcon.
   */
  @NonNull
  public final ImageView secondIcon;

  /**
   * Bound to R.id.first_option, a RelativeLayout rather than a button, so any click handling is
   * set on the container.
   */
  @NonNull
  public final RelativeLayout firstOption;

  /**
   * Bound to R.id.second_option.
   */
  @NonNull
  public final RelativeLayout secondOption;

  private ActivityVipChooseRoleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView firstIcon, @NonNull ImageView secondIcon,
      @NonNull RelativeLayout firstOption, @NonNull RelativeLayout secondOption) {
    this.rootView = rootView;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.firstOption = firstOption;
    this.secondOption = secondOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipChooseRoleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipChooseRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so bind gets the inflated root instead of parent.
    View root = inflater.inflate(R.layout.activity_vip_choose_role, parent, false);
    // A null parent with this flag set fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipChooseRoleBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // firstIcon is searched first, so when it is missing the error names R.id.firstIcon even if
    // the other views are missing too.
    missingId: {
      id = R.id.firstIcon;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.secondIcon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.first_option;
      RelativeLayout firstOption = ViewBindings.findChildViewById(rootView, id);
      if (firstOption == null) {
        break missingId;
      }

      id = R.id.second_option;
      RelativeLayout secondOption = ViewBindings.findChildViewById(rootView, id);
      if (secondOption == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityVipChooseRoleBinding((LinearLayout) rootView, firstIcon, secondIcon,
          firstOption, secondOption);
    }
    // Runs only after a failed lookup and names the missing view's resource in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
