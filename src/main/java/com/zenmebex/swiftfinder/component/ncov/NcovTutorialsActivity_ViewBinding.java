/*
 * Connects NcovTutorialsActivity to its layout. It looks up the start and skip TextViews by id,
 * stores them in the activity's fields and routes their clicks to onStartClick and onJump. It
 * keeps its own references to both views so unbind can detach the listeners.
 */
package com.zenmebex.swiftfinder.component.ncov;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class NcovTutorialsActivity_ViewBinding implements Unbinder {
    private NcovTutorialsActivity target;

    private View tvStartView;
    private View tvJumpView;

    @UiThread
    public NcovTutorialsActivity_ViewBinding(NcovTutorialsActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NcovTutorialsActivity_ViewBinding(final NcovTutorialsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, naming the field and method in the message.
        // The debouncing listener drops a repeat click that arrives before the main thread
        // re-enables clicks, so a double tap opens only one screen.
        view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onStartClick'");
        target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
        tvStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onStartClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_jump, "field 'tvJump' and method 'onJump'");
        target.tvJump = Utils.castView(view, R.id.tv_jump, "field 'tvJump'", TextView.class);
        tvJumpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onJump();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        NcovTutorialsActivity target = this.target;
        // Clearing target first makes a second unbind throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStart = null;
        target.tvJump = null;

        tvStartView.setOnClickListener(null);
        tvStartView = null;
        tvJumpView.setOnClickListener(null);
        tvJumpView = null;
    }
}
