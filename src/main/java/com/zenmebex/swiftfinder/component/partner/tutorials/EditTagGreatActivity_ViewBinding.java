/*
 * Binds an EditTagGreatActivity's continue button to its btnContinue field and sends debounced
 * taps on it to the activity's onCLick handler. The constructor looks up the view under a root
 * view. unbind undoes both steps, leaving the field null and the button without a listener, and
 * may run only once.
 */
package com.zenmebex.swiftfinder.component.partner.tutorials;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class EditTagGreatActivity_ViewBinding implements Unbinder {
    private EditTagGreatActivity target;

    private View btnContinueView;

    @UiThread
    public EditTagGreatActivity_ViewBinding(EditTagGreatActivity target) {
        // With no root given, the window's decor view is searched, so the activity's content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditTagGreatActivity_ViewBinding(final EditTagGreatActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btnContinue' and method 'onCLick'");
        target.btnContinue = Utils.castView(view, R.id.btn_continue, "field 'btnContinue'", Button.class);
        btnContinueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCLick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EditTagGreatActivity target = this.target;
        // A second unbind throws here rather than reaching the already nulled view reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnContinue = null;

        btnContinueView.setOnClickListener(null);
        btnContinueView = null;
    }
}
