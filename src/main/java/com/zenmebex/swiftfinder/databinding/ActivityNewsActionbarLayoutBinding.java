/*
 * Binds the activity_news_actionbar_layout layout, a RelativeLayout root with left, middle and
 * right icon images. The inflate overloads inflate detached and pass the root to bind. bind
 * resolves the three icons in order and builds the binding, or throws an exception naming the
 * first id not found.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;

public final class ActivityNewsActionbarLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView midIcon;

  @NonNull
  public final ImageView rightIcon;

  private ActivityNewsActionbarLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView leftIcon, @NonNull ImageView midIcon, @NonNull ImageView rightIcon) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.midIcon = midIcon;
    this.rightIcon = rightIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsActionbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsActionbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the addView below attaches the root. Requesting attachment with a null parent fails
    // there.
    View root = inflater.inflate(R.layout.activity_news_actionbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsActionbarLayoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id in "id".
    int id;
    missingId: {
      // The icons are checked left, mid, then right. With mid_icon and right_icon both absent, the
      // message names mid_icon.
      id = R.id.left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.mid_icon;
      ImageView midIcon = ViewBindings.findChildViewById(rootView, id);
      if (midIcon == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws ClassCastException.
      return new ActivityNewsActionbarLayoutBinding((RelativeLayout) rootView, leftIcon, midIcon,
          rightIcon);
    }
    // The message carries the resource name, package:id/entry, of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
