/*
 * Gives typed access to the add-device layout, whose root is a FrameLayout holding three text
 * views, an image, a progress bar and a further text view. inflate builds the view tree and passes
 * it to bind, which resolves each required child by id and fails on the first one missing. The
 * resulting instance holds final references for the life of that tree.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

public final class ActivityAddDeviceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * Refers to the same view as root, since bind assigns both from rootView; this gives callers a
   * public, typed handle on the top FrameLayout.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final CustomFontTextView textView1;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CustomFontTextView textView2;

  @NonNull
  public final CustomFontTextView textView3;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomFontTextView textView4;

  private ActivityAddDeviceBinding(@NonNull FrameLayout root, @NonNull FrameLayout frameLayout,
      @NonNull CustomFontTextView textView1, @NonNull ImageView imageView,
      @NonNull CustomFontTextView textView2, @NonNull CustomFontTextView textView3,
      @NonNull ProgressBar progressBar, @NonNull CustomFontTextView textView4) {
    this.root = root;
    this.frameLayout = frameLayout;
    this.textView1 = textView1;
    this.imageView = imageView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.progressBar = progressBar;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is the layout's own top view. The parent, when given, only
    // supplies layout params until addView below.
    View root = inflater.inflate(R.layout.activity_add_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDeviceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of another type throws ClassCastException
      // instead of reaching the missing-view error.
      FrameLayout frameLayout = (FrameLayout) rootView;

      // Lookup order is text_view1, image_view24, text_view2, text_view3, progress_bar,
      // progress_text. If both image_view24 and progress_bar were absent, the error would name
      // image_view24 only.
      id = R.id.text_view1;
      CustomFontTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.image_view24;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text_view2;
      CustomFontTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.text_view3;
      CustomFontTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_text;
      CustomFontTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      return new ActivityAddDeviceBinding((FrameLayout) rootView, frameLayout, textView1, imageView,
          textView2, textView3, progressBar, textView4);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
