/*
 * Finds the WebView with id wv in a BatterySettingActivity, assigns it to the activity's webView
 * field, and clears that field again on unbind.
 */
package com.zenmebex.swiftfinder.component.partner.tutorials;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class BatterySettingActivity_ViewBinding implements Unbinder {
    private BatterySettingActivity target;

    @UiThread
    public BatterySettingActivity_ViewBinding(BatterySettingActivity target) {
        // The one-argument form searches from the window's decor view, so the activity's content
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BatterySettingActivity_ViewBinding(BatterySettingActivity target, View source) {
        this.target = target;
        // Throws if wv is missing or is not a WebView.
        target.webView = Utils.findRequiredViewAsType(source, R.id.wv, "field 'webView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BatterySettingActivity target = this.target;
        // Unbinding twice throws, because the first call sets target to null.
        if (target==null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.webView = null;
    }
}
