/*
 * Binds the swipe-refresh layout and the drive list from the given root view into
 * AllDrivesFragment's fields, and clears both in unbind. Each lookup requires its view to exist in
 * the root.
 */
package com.zenmebex.swiftfinder.component.drive;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class AllDrivesFragment_ViewBinding implements Unbinder {
    private AllDrivesFragment target;

    @UiThread
    public AllDrivesFragment_ViewBinding(AllDrivesFragment target, View source) {
        this.target = target;

        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.rvDriveRecord = Utils.findRequiredViewAsType(source, R.id.rv_drive_record, "field 'rvDriveRecord'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllDrivesFragment target = this.target;
        // unbind is single-use: the first call clears target, and any later call throws
        // IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls the fragment's view fields, so code that runs after unbind must not touch them.
        target.swipeRefreshLayout = null;
        target.rvDriveRecord = null;
    }
}
