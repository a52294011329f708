/*
 * Looks up the activity's annotated views inside a root view, stores them in the activity's
 * fields, and routes clicks on nhView, ivHistoryLocation and ll_hazardous_events to the matching
 * activity methods. The constructor must run before the activity reads any of these fields. unbind
 * clears the fields and listeners, and may be called only once.
 */
package com.zenmebex.swiftfinder.component;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.family.NhView;
import com.zenmebex.swiftfinder.component.family.model.NhChartView;
import com.zenmebex.swiftfinder.view.FastUpdateLocationView;

public class SayHiNeighbourhoodActivity_ViewBinding implements Unbinder {

    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private SayHiNeighbourhoodActivity target;
    /**
     * The clickable views are kept so that unbind can remove their listeners.
     */
    private View view7f09036b;

    private View view7f09023e;
    private View view7f0902d9;

    @UiThread
    public SayHiNeighbourhoodActivity_ViewBinding(SayHiNeighbourhoodActivity target) {
        // With no root given, the window's decor view is searched, which covers the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SayHiNeighbourhoodActivity_ViewBinding(final SayHiNeighbourhoodActivity target,
                                                  View source) {
        this.target = target;

        View view;
        // The findRequired calls fail with the given description when the id is missing or has
        // another type, so the layout must contain every bound view.
        target.llSheetRoot = Utils.findRequiredViewAsType(source, R.id.ll_sheet_root, "field 'llSheetRoot'", LinearLayout.class);
        // The view is looked up once and used both for the field and for the click listener.
        view = Utils.findRequiredView(source, R.id.nh_view, "field 'nhView' and method 'onNhClick'");
        target.nhView = Utils.castView(view, R.id.nh_view, "field 'nhView'", NhView.class);
        view7f09036b = view;
        // DebouncingOnClickListener drops rapid repeated clicks, so onNhClick does not toggle the
        // sheet twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNhClick();
            }
        });
        target.nhChartView = Utils.findRequiredViewAsType(source, R.id.nh_chart_view, "field 'nhChartView'", NhChartView.class);
        view = Utils.findRequiredView(source, R.id.iv_history_location, "field 'ivHistoryLocation' and method 'onHistoryClick'");
        target.ivHistoryLocation = Utils.castView(view, R.id.iv_history_location, "field 'ivHistoryLocation'", ImageView.class);
        view7f09023e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHistoryClick();
            }
        });
        target.ll_sheet_root_shooting = Utils.findRequiredViewAsType(source, R.id.ll_sheet_root_shooting, "field 'll_sheet_root_shooting'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_hazardous_events, "field 'll_hazardous_events' and method 'onHazardousEventsClick'");
        target.ll_hazardous_events = Utils.castView(view, R.id.ll_hazardous_events, "field 'll_hazardous_events'", LinearLayout.class);
        view7f0902d9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHazardousEventsClick();
            }
        });
        target.updateLocationView = Utils.findRequiredViewAsType(source, R.id.update_location_view, "field 'updateLocationView'", FastUpdateLocationView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SayHiNeighbourhoodActivity target = this.target;
        // A second call throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llSheetRoot = null;
        target.nhView = null;
        target.nhChartView = null;
        target.ivHistoryLocation = null;
        target.ll_sheet_root_shooting = null;
        target.ll_hazardous_events = null;
        target.updateLocationView = null;

        // Removing the listeners drops their references to the activity.
        view7f09036b.setOnClickListener(null);
        view7f09036b = null;
        view7f09023e.setOnClickListener(null);
        view7f09023e = null;
        view7f0902d9.setOnClickListener(null);
        view7f0902d9 = null;
    }
}
