/*
 * Connects GreenZonesListActivity's list and placeholder fields to its layout and clears them
 * again. Both views are required, and unbind may run only once.
 */
package com.zenmebex.swiftfinder.component.greenzone;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class GreenZonesListActivity_ViewBinding implements Unbinder {
    private GreenZonesListActivity target;

    @UiThread
    public GreenZonesListActivity_ViewBinding(GreenZonesListActivity target) {
        // Searches from the window decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GreenZonesListActivity_ViewBinding(GreenZonesListActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'recyclerView'", RecyclerView.class);
        target.tvPlaceholder = Utils.findRequiredViewAsType(source, R.id.tv_places_list_placeholder, "field 'tvPlaceholder'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GreenZonesListActivity target = this.target;
        if (target == null) {
            // A second call throws, because the first call has already cleared target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
        target.tvPlaceholder = null;
    }
}
