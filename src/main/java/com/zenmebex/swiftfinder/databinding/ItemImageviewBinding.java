/*
 * Binds item_imageview, a layout made of a single SquareImageView that serves as both the root and
 * the only bound view. bind does no id lookup; it only checks for null and casts.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.view.SquareImageView;

public final class ItemImageviewBinding implements ViewBinding {
  @NonNull
  private final SquareImageView root;

  /**
   * Holds the same object as root, exposed publicly under its own field name.
   */
  @NonNull
  public final SquareImageView imageView;

  private ItemImageviewBinding(@NonNull SquareImageView root, @NonNull SquareImageView imageView) {
    this.root = root;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public SquareImageView getRoot() {
    return root;
  }

  @NonNull
  public static ItemImageviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_imageview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageviewBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would reach the
    // constructor. There is no missing-id path here to report it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    SquareImageView imageView = (SquareImageView) rootView;

    // Throws ClassCastException if the layout's root is not a SquareImageView.
    return new ItemImageviewBinding((SquareImageView) rootView, imageView);
  }
}
