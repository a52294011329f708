/*
 * Links the tv_goto_wifi view in a SixFragment layout to the fragment's onViewClicked handler, and
 * removes that link on unbind. Construction runs on the UI thread once the layout exists, and
 * unbind may run only once.
 */
package com.zenmebex.swiftfinder.component.tutorials;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class SixFragment_ViewBinding implements Unbinder {
    private SixFragment target;

    private View clickedView;

    @UiThread
    public SixFragment_ViewBinding(final SixFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent, putting the quoted text in the error message.
        view = Utils.findRequiredView(source, R.id.tv_goto_wifi, "method 'onViewClicked'");
        this.clickedView = view;
        // The debounced listener drops further clicks until the main thread posts its reset, so a
        // quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // A second unbind finds target null and throws.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Removing the listener stops the view calling into the fragment.
        this.clickedView.setOnClickListener(null);
        this.clickedView = null;
    }
}
