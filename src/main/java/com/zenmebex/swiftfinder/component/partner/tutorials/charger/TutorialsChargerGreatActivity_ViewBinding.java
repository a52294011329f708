/*
 * Attaches TutorialsChargerGreatActivity.onClick to the btn_add view with a debouncing listener,
 * so rapid repeat taps run it once, and detaches it in unbind.
 */
package com.zenmebex.swiftfinder.component.partner.tutorials.charger;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class TutorialsChargerGreatActivity_ViewBinding implements Unbinder {
    private TutorialsChargerGreatActivity target;

    /**
     * Kept so unbind can remove the listener it was given.
     */
    private View view7f0900a0;

    @UiThread
    public TutorialsChargerGreatActivity_ViewBinding(TutorialsChargerGreatActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TutorialsChargerGreatActivity_ViewBinding(final TutorialsChargerGreatActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no btn_add view.
        view = Utils.findRequiredView(source, R.id.btn_add, "method 'onClick'");
        view7f0900a0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TutorialsChargerGreatActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the listener drops the reference to the activity held by the anonymous class.
        view7f0900a0.setOnClickListener(null);
        view7f0900a0 = null;
    }
}
