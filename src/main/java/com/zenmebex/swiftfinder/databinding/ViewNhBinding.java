/*
 * Gives typed access to the view_nh layout: a FrameLayout root holding a LinearLayout, a
 * ProgressBar and two CustomFontTextViews read from nh_first_text and nh_second_text. Both inflate
 * overloads hand the new view to bind. bind looks up the four ids in that order and throws for the
 * first one that is absent.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

public final class ViewNhBinding implements ViewBinding {
  /**
   * Unlike most of the bindings here, the root is a FrameLayout, and getRoot returns that type so
   * callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomFontTextView firstText;

  @NonNull
  public final CustomFontTextView secondText;

  private ViewNhBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout layout,
      @NonNull ProgressBar progressBar, @NonNull CustomFontTextView firstText,
      @NonNull CustomFontTextView secondText) {
    this.rootView = rootView;
    this.layout = layout;
    this.progressBar = progressBar;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNhBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params here; the view is attached only if attachToParent
    // asks for it.
    View root = inflater.inflate(R.layout.view_nh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNhBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The LinearLayout is found by the id layout; it is a descendant of the root, not the root
      // itself.
      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // These ids carry an nh_ prefix, unlike the first_text ids of the other bindings, so the
      // fields firstText and secondText map to nh_first_text and nh_second_text.
      id = R.id.nh_first_text;
      CustomFontTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.nh_second_text;
      CustomFontTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout; otherwise ClassCastException is
      // thrown.
      return new ViewNhBinding((FrameLayout) rootView, layout, progressBar, firstText, secondText);
    }
    // For example, if progress_bar is missing, id equals R.id.progress_bar at this point, and the
    // layout check never reaches the text ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
