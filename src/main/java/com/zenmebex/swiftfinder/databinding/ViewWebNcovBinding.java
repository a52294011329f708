/*
 * Gives typed access to the view_web_ncov layout: a LinearLayout root holding a ProgressBar and an
 * NcovWebview. Both inflate overloads pass through bind, which finds progress_bar and then
 * web_view and throws for the first one that is missing. Apart from the web view's class, the
 * lookup steps match ViewWebProgressBinding.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.ncov.NcovWebview;

public final class ViewWebNcovBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NcovWebview webView;

  /**
   * The constructor only stores the references; bind has already made sure neither is null.
   */
  private ViewWebNcovBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull NcovWebview webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWebNcovBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWebNcovBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens in the next step and only on
    // request.
    View root = inflater.inflate(R.layout.view_web_ncov, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWebNcovBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // progress_bar is checked first, so it is the id reported when both views are missing.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.web_view;
      // findChildViewById is generic, so the result is cast to NcovWebview on assignment; a view
      // with the web_view id but of another class throws ClassCastException here, not the
      // missing-view exception.
      NcovWebview webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ViewWebNcovBinding((LinearLayout) rootView, progressBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
