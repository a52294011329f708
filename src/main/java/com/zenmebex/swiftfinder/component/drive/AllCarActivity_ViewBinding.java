/*
 * Binds the rv_car RecyclerView into AllCarActivity.rvCar and clears it again in unbind.
 */
package com.zenmebex.swiftfinder.component.drive;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class AllCarActivity_ViewBinding implements Unbinder {
    private AllCarActivity target;

    @UiThread
    public AllCarActivity_ViewBinding(AllCarActivity target) {
        // Searches the activity window's decor view for the bound views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AllCarActivity_ViewBinding(AllCarActivity target, View source) {
        this.target = target;

        target.rvCar = Utils.findRequiredViewAsType(source, R.id.rv_car, "field 'rvCar'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllCarActivity target = this.target;
        // unbind works only once; a second call throws because target is already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvCar = null;
    }
}
