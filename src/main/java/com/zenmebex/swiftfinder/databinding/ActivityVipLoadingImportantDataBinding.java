/*
 * Turns the activity_vip_loading_important_data layout into a typed holder. inflate builds the
 * view tree and hands its root to bind, which finds the GIF view and the text view by id and
 * stores them with the root in final fields. Callers that already have an inflated view can call
 * bind directly and get the same missing-view check.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityVipLoadingImportantDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final GifImageView loadingGif;

  @NonNull
  public final CustomFontTextView importantDataText;

  private ActivityVipLoadingImportantDataBinding(@NonNull RelativeLayout rootLayout,
      @NonNull GifImageView loadingGif, @NonNull CustomFontTextView importantDataText) {
    this.rootLayout = rootLayout;
    this.loadingGif = loadingGif;
    this.importantDataText = importantDataText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityVipLoadingImportantDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipLoadingImportantDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are generated for it; false defers
    // attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_vip_loading_important_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipLoadingImportantDataBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.loading_gif;
      GifImageView loadingGif = ViewBindings.findChildViewById(rootView, id);
      if (loadingGif == null) {
        break missingId;
      }

      id = R.id.importantDataText;
      CustomFontTextView importantDataText = ViewBindings.findChildViewById(rootView, id);
      if (importantDataText == null) {
        // Example: if loading_gif is found but importantDataText is not, id still holds
        // R.id.importantDataText at this break, so that name goes into the exception.
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; otherwise a
      // ClassCastException follows.
      return new ActivityVipLoadingImportantDataBinding((RelativeLayout) rootView, loadingGif,
          importantDataText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
