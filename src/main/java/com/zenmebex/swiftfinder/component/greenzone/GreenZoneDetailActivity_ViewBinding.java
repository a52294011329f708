/*
 * Connects GreenZoneDetailActivity's bound view fields and click handlers to its layout and later
 * clears them. The constructor looks up each view by id, assigns it to the activity field, and
 * attaches debouncing listeners: nh_view calls onNhClick and tv_place_detail_move_place calls
 * movePlace. unbind may run only once; it nulls the fields and detaches both listeners.
 */
package com.zenmebex.swiftfinder.component.greenzone;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.family.NhView;
import com.zenmebex.swiftfinder.component.family.model.NhChartView;

public class GreenZoneDetailActivity_ViewBinding implements Unbinder {
    private GreenZoneDetailActivity target;

    /**
     * Kept so unbind can detach its listener.
     */
    private View nhViewTarget;

    /**
     * Has no field on the activity; kept only to detach the movePlace listener.
     */
    private View movePlaceTarget;

    @UiThread
    public GreenZoneDetailActivity_ViewBinding(GreenZoneDetailActivity target) {
        // Uses the window decor view as the search root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GreenZoneDetailActivity_ViewBinding(final GreenZoneDetailActivity target, View source) {
        this.target = target;

        View view;
        // Fails with the given description if the layout lacks this id.
        view = Utils.findRequiredView(source, R.id.nh_view, "field 'nhView' and method 'onNhClick'");
        target.nhView = Utils.castView(view, R.id.nh_view, "field 'nhView'", NhView.class);
        nhViewTarget = view;
        // The debouncing listener ignores repeated clicks that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNhClick();
            }
        });
        target.nhChartView = Utils.findRequiredViewAsType(source, R.id.nh_chart, "field 'nhChartView'", NhChartView.class);
        target.llSheetRoot = Utils.findRequiredViewAsType(source, R.id.ll_sheet_root, "field 'llSheetRoot'", LinearLayout.class);
        target.ll_sheet_root_shooting = Utils.findRequiredViewAsType(source, R.id.ll_sheet_root_shooting, "field 'll_sheet_root_shooting'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_place_detail_move_place, "method 'movePlace'");
        movePlaceTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.movePlace();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GreenZoneDetailActivity target = this.target;
        // A second call throws, because the first call has already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.nhView = null;
        target.nhChartView = null;
        target.llSheetRoot = null;
        target.ll_sheet_root_shooting = null;

        nhViewTarget.setOnClickListener(null);
        nhViewTarget = null;
        movePlaceTarget.setOnClickListener(null);
        movePlaceTarget = null;
    }
}
