/*
 * Gives typed access to the view_guide_edit_tag layout: a RelativeLayout root holding an ImageView
 * and a CustomFontTextView. Both inflate overloads build the layout and pass it to bind. bind
 * looks up each child by id and either returns an instance whose fields are all set or throws an
 * exception that names the missing id.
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
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

public final class ViewGuideEditTagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CustomFontTextView text;

  /**
   * The constructor is private, so every instance comes from bind, which has already found both
   * children.
   */
  private ViewGuideEditTagBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull CustomFontTextView text) {
    this.rootView = rootView;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuideEditTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideEditTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout params that suit the parent
    // without attaching the view; attaching, if wanted, happens in the next step.
    View root = inflater.inflate(R.layout.view_guide_edit_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideEditTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The text field is filled from the first_text id, not from an id named text, so a layout
      // change must keep first_text.
      id = R.id.first_text;
      CustomFontTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ViewGuideEditTagBinding((RelativeLayout) rootView, image, text);
    }
    // id still holds the last id tried, so if image is found but first_text is not, the message
    // names first_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
