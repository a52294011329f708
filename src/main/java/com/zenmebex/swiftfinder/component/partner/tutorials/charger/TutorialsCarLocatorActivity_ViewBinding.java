/*
 * Sets TutorialsCarLocatorActivity.btnNext from a root view and clears it in unbind. No listener
 * is attached here, because the activity sets its own in initData.
 */
package com.zenmebex.swiftfinder.component.partner.tutorials.charger;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class TutorialsCarLocatorActivity_ViewBinding implements Unbinder {
    private TutorialsCarLocatorActivity target;

    @UiThread
    public TutorialsCarLocatorActivity_ViewBinding(TutorialsCarLocatorActivity target) {
        // Uses the window's decor view as the root for the lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TutorialsCarLocatorActivity_ViewBinding(TutorialsCarLocatorActivity target, View source) {
        this.target = target;

        // Throws if btn_add's sibling id btn_next is absent or is not a Button.
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TutorialsCarLocatorActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnNext = null;
    }
}
