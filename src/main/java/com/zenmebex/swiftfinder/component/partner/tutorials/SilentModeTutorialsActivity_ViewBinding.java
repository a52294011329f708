/*
 * Connects SilentModeTutorialsActivity's two view fields and its click handler to views in its
 * layout. The constructor looks up each required view by id, casts it into the target's field, and
 * attaches a listener that forwards to target.onClick. It keeps each view so unbind can later
 * detach the listeners and null the fields.
 */
package com.zenmebex.swiftfinder.component.partner.tutorials;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class SilentModeTutorialsActivity_ViewBinding implements Unbinder {
    private SilentModeTutorialsActivity target;

    private View btnEnableView;
    private View tvNotNowView;

    @UiThread
    public SilentModeTutorialsActivity_ViewBinding(SilentModeTutorialsActivity target) {
        // Uses the window's decor view as the root, so the ids are searched across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SilentModeTutorialsActivity_ViewBinding(final SilentModeTutorialsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent, and the description string names the field
        // and method for that error.
        view = Utils.findRequiredView(source, R.id.btn_enable, "field 'btnEnable' and method 'onClick'");
        target.btnEnable = Utils.castView(view, R.id.btn_enable, "field 'btnEnable'", Button.class);
        btnEnableView = view;
        // DebouncingOnClickListener ignores rapid repeat taps, so a double tap does not start the
        // next screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_not_now, "field 'tvNotNow' and method 'onClick'");
        target.tvNotNow = Utils.castView(view, R.id.tv_not_now, "field 'tvNotNow'", TextView.class);
        tvNotNowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SilentModeTutorialsActivity target = this.target;
        // A second call to unbind throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnEnable = null;
        target.tvNotNow = null;

        // Removing the listeners drops the views' references to the anonymous classes that hold
        // the activity.
        btnEnableView.setOnClickListener(null);
        btnEnableView = null;
        tvNotNowView.setOnClickListener(null);
        tvNotNowView = null;
    }
}
