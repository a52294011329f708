/*
 * Binds layout_custom_marker. Its LinearLayout root holds a FrameLayout, a CircleImageView from
 * the circleimageview library, a pointer ImageView, a RelativeLayout and a CustomFontTextView
 * label. inflate builds the tree and passes the root to bind. bind resolves the five children by
 * id in that order and builds the holder only when none is missing.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutCustomMarkerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView pointer;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final CustomFontTextView label;

  private LayoutCustomMarkerBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frame,
      @NonNull CircleImageView avatar, @NonNull ImageView pointer,
      @NonNull RelativeLayout container, @NonNull CustomFontTextView label) {
    this.rootView = rootView;
    this.frame = frame;
    this.avatar = avatar;
    this.pointer = pointer;
    this.container = container;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent but stays detached unless attachToParent is true; in
    // that case parent must not be null.
    View root = inflater.inflate(R.layout.layout_custom_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomMarkerBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.avatar;
      // The generic lookup result is cast to CircleImageView at this assignment, so a view with
      // the avatar id of another class throws ClassCastException rather than the missing-view
      // exception.
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.pointer;
      ImageView pointer = ViewBindings.findChildViewById(rootView, id);
      if (pointer == null) {
        break missingId;
      }

      // The container field holds the view with id markerContainer.
      id = R.id.markerContainer;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.label;
      CustomFontTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutCustomMarkerBinding((LinearLayout) rootView, frame, avatar, pointer,
          container, label);
    }
    // id is the first id whose lookup returned null, because every lookup sets it before testing
    // the result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
