/*
 * Binds VoltageWarningDialog's three view fields by id and clears them again, following
 * ButterKnife's Unbinder contract.
 */
package com.zenmebex.swiftfinder.dialog;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class VoltageWarningDialog_ViewBinding implements Unbinder {
    private VoltageWarningDialog target;

    @UiThread
    public VoltageWarningDialog_ViewBinding(VoltageWarningDialog target) {
        // Uses the window's decor view as the root to search, so the dialog's content must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VoltageWarningDialog_ViewBinding(VoltageWarningDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if a view is missing or has another type. The string names
        // the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'tvMessage'", TextView.class);
        target.lvDialogItem = Utils.findRequiredViewAsType(source, R.id.lv_dialog_item, "field 'lvDialogItem'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VoltageWarningDialog target = this.target;
        // A second unbind fails, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvMessage = null;
        target.lvDialogItem = null;
    }
}
