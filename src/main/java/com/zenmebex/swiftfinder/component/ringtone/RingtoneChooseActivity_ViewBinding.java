/*
 * Binds the ringtone RecyclerView from the layout to the activity's field and clears it again on
 * unbind.
 */
package com.zenmebex.swiftfinder.component.ringtone;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class RingtoneChooseActivity_ViewBinding implements Unbinder {
    private RingtoneChooseActivity target;

    @UiThread
    public RingtoneChooseActivity_ViewBinding(RingtoneChooseActivity target) {
        // Uses the window's decor view as the root for the view lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RingtoneChooseActivity_ViewBinding(RingtoneChooseActivity target, View source) {
        this.target = target;

        // Looks the view up by id and casts it; if it is missing, the field name given here is
        // used in the error.
        target.rvChooseRingtone = Utils.findRequiredViewAsType(source, R.id.rv_choose_ringtone, "field 'rvChooseRingtone'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RingtoneChooseActivity target = this.target;
        // A second unbind throws instead of running again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvChooseRingtone = null;
    }
}
