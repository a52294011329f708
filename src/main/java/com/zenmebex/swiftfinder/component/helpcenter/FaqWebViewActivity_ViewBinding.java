/*
 * Binds the activity's single ProgressWebView field from the layout and clears it again on unbind;
 * the one-argument constructor searches the window's decor view.
 */
package com.zenmebex.swiftfinder.component.helpcenter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.util.ProgressWebView;

public class FaqWebViewActivity_ViewBinding implements Unbinder {
    private FaqWebViewActivity target;

    @UiThread
    public FaqWebViewActivity_ViewBinding(FaqWebViewActivity faqWebViewActivity) {
        this(faqWebViewActivity, faqWebViewActivity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulls target before the field, so a repeated unbind reaches the throw below instead of
        // clearing twice.
        FaqWebViewActivity faqWebViewActivity = this.target;
        if (faqWebViewActivity != null) {
            this.target = null;
            faqWebViewActivity.webView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }

    @UiThread
    public FaqWebViewActivity_ViewBinding(FaqWebViewActivity faqWebViewActivity, View view) {
        this.target = faqWebViewActivity;
        // Throws if R.id.webView is absent or is not a ProgressWebView.
        faqWebViewActivity.webView = Utils.findRequiredViewAsType(view, R.id.webView, "field 'webView'", ProgressWebView.class);
    }
}
