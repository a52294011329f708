/*
 * Binds the ProgressWebView field of GeneralWebViewActivity from the layout and clears it on
 * unbind. With one argument, it searches the activity window's decor view, so the content view
 * must already be set.
 */
package com.zenmebex.swiftfinder.component.helpcenter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.util.ProgressWebView;

public class GeneralWebViewActivity_ViewBinding implements Unbinder {
    private GeneralWebViewActivity target;

    @UiThread
    public GeneralWebViewActivity_ViewBinding(GeneralWebViewActivity generalWebViewActivity) {
        this(generalWebViewActivity, generalWebViewActivity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null target means unbind already ran, and a second call throws IllegalStateException.
        GeneralWebViewActivity generalWebViewActivity = this.target;
        if (generalWebViewActivity != null) {
            this.target = null;
            generalWebViewActivity.webView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }

    @UiThread
    public GeneralWebViewActivity_ViewBinding(GeneralWebViewActivity generalWebViewActivity, View view) {
        this.target = generalWebViewActivity;
        // Fails with a message naming the field if the view is missing or is of another type.
        generalWebViewActivity.webView = Utils.findRequiredViewAsType(view, R.id.webView, "field 'webView'", ProgressWebView.class);
    }
}
