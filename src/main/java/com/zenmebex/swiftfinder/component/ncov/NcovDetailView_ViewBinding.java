/*
 * Binds NcovDetailView's web view and progress bar by id and clears them in unbind, which throws
 * if it runs twice.
 */
package com.zenmebex.swiftfinder.component.ncov;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class NcovDetailView_ViewBinding implements Unbinder {
  private NcovDetailView target;

  @UiThread
  public NcovDetailView_ViewBinding(NcovDetailView target) {
    // The view is its own search root, which matches ButterKnife.bind(this) after inflation into
    // it.
    this(target, target);
  }

  @UiThread
  public NcovDetailView_ViewBinding(NcovDetailView target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.ncov_webview, "field 'mWebView'", NcovWebview.class
    );
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class
    );
  }

  @Override
  @CallSuper
  public void unbind() {
    NcovDetailView target = this.target;
    // target acts as the bound flag; null means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mProgressBar = null;
  }
}
