/*
 * Fills TagInputDialog's five view fields from the inflated layout and routes the cancel and sure
 * views to onCancel and onSure. ButterKnife.bind in the dialog's onCreateView creates the
 * instance, and onDestroyView calls unbind to reverse both steps. Each required lookup throws when
 * its id is missing or has the wrong view type.
 */
package com.zenmebex.swiftfinder.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class TagInputDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind call throws.
     */
    private TagInputDialog target;

    /**
     * Held only so that unbind can detach their click listeners.
     */
    private View cancelView;
    private View sureView;

    @UiThread
    public TagInputDialog_ViewBinding(TagInputDialog target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etCategory = Utils.findRequiredViewAsType(source, R.id.et_category, "field 'etCategory'", EditText.class);

        // Found once, cast for the tvCancel field, then given the click handler.
        View cancelView = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onCancel'");
        target.tvCancel = Utils.castView(cancelView, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        this.cancelView = cancelView;
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCancel();
            }
        });

        View sureView = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onSure'");
        target.tvSure = Utils.castView(sureView, R.id.tv_sure, "field 'tvSure'", TextView.class);
        this.sureView = sureView;
        // Debouncing keeps a quick double tap from calling the listener twice with the same text.
        sureView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSure();
            }
        });

        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Reads the target into a local variable so the field can be cleared before the view
        // fields are nulled.
        TagInputDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.etCategory = null;
        target.tvCancel = null;
        target.tvSure = null;
        target.tvSubTitle = null;

        // Removing the listeners drops their references to the dialog held by the anonymous
        // classes.
        cancelView.setOnClickListener(null);
        cancelView = null;
        sureView.setOnClickListener(null);
        sureView = null;
    }
}
