/*
 * ButterKnife binder that fills the two package-visible view fields of ProgressWebView by looking
 * up views by id under a source view. unbind clears them again.
 */
package com.zenmebex.swiftfinder.util;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.zenmebex.swiftfinder.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProgressWebView_ViewBinding implements Unbinder {
    private ProgressWebView target;

    @UiThread
    public ProgressWebView_ViewBinding(ProgressWebView target) {
        // The one-argument form uses the target itself as the root of the lookup.
        this(target, target);
    }

    @UiThread
    public ProgressWebView_ViewBinding(ProgressWebView target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception when the id is missing or the view has
        // the wrong type.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
        target.mProgressBar =
                        Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is cleared on the first unbind, so a second call throws.
        ProgressWebView target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
        target.mProgressBar = null;
    }
}
