/*
 * Links the activity's webView field to the view with id webView under a root view, which is the
 * window's decor view by default. unbind() clears that link exactly once.
 */
package com.zenmebex.swiftfinder.component.settings;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class AssetsWebViewActivity_ViewBinding implements Unbinder {
  private AssetsWebViewActivity target;

  @UiThread
  public AssetsWebViewActivity_ViewBinding(AssetsWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssetsWebViewActivity_ViewBinding(AssetsWebViewActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or if the view is not a WebView. The error message names
    // the field.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssetsWebViewActivity target = this.target;
    // Because the first call nulled target, a second unbind() fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
