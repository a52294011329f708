/*
 * Binds the PeopleLocationHistoryActivity layout: it fills four plain view fields, four fields
 * that also get click handlers, and one click-only view. Each click handler forwards to a
 * no-argument method on the activity. The clickable views are also kept in this object so that
 * unbind can remove their listeners after the activity's fields are cleared. unbind throws if it
 * is called a second time.
 */
package com.zenmebex.swiftfinder.component.family;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class PeopleLocationHistoryActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null and checks it first.
     */
    private PeopleLocationHistoryActivity target;

    /**
     * Views held only so unbind can detach listeners; the zoom view is kept in this way alone,
     * since the activity has no field for it.
     */
    private View viewIvRight;

    private View viewIvLeft;

    private View viewHistorySwitch;

    private View viewTvDeleteAll;

    private View viewIvZoom;

    @UiThread
    public PeopleLocationHistoryActivity_ViewBinding(PeopleLocationHistoryActivity target) {
        // Uses the decor view as the search root, so the layout must already be inflated into the
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PeopleLocationHistoryActivity_ViewBinding(
            final PeopleLocationHistoryActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a wrong widget type throws at once, so all nine ids must exist in the
        // layout with these exact types.
        target.rvLocation = Utils.findRequiredViewAsType(source, R.id.rv_location, "field 'rvLocation'", RecyclerView.class);
        target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
        // The id tv_location_address fills a field named tvAddress, not tv_address.
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_location_address, "field 'tvAddress'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        // Right and left arrows each forward a tap to their own handler; neither passes the
        // clicked view along.
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onRightClick'");
        target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
        viewIvRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRightClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onLeftClick'");
        target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        viewIvLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLeftClick();
            }
        });
        // The switch gets a click listener, not a checked-change listener, so
        // onEnableHistoryChecked runs on taps only and not when code calls setChecked.
        view = Utils.findRequiredView(source, R.id.history_switch, "field 'history_switch' and method 'onEnableHistoryChecked'");
        target.history_switch = Utils.castView(view, R.id.history_switch, "field 'history_switch'", SwitchCompat.class);
        viewHistorySwitch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEnableHistoryChecked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete_all, "field 'tv_delete_all' and method 'onDeleteAllClick'");
        target.tv_delete_all = Utils.castView(view, R.id.tv_delete_all, "field 'tv_delete_all'", TextView.class);
        viewTvDeleteAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDeleteAllClick();
            }
        });
        // iv_zoom is bound only for its click; no activity field receives it.
        view = Utils.findRequiredView(source, R.id.iv_zoom, "method 'onZoomClick'");
        viewIvZoom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onZoomClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PeopleLocationHistoryActivity target = this.target;
        // A repeated unbind is rejected here because the first call nulled this.target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the eight fields the constructor assigned are cleared; the zoom view had none.
        target.rvLocation = null;
        target.rlAddress = null;
        target.tvAddress = null;
        target.tvTime = null;
        target.ivRight = null;
        target.ivLeft = null;
        target.history_switch = null;
        target.tv_delete_all = null;

        // All five saved views lose their listeners and are dropped, the zoom view included.
        viewIvRight.setOnClickListener(null);
        viewIvRight = null;
        viewIvLeft.setOnClickListener(null);
        viewIvLeft = null;
        viewHistorySwitch.setOnClickListener(null);
        viewHistorySwitch = null;
        viewTvDeleteAll.setOnClickListener(null);
        viewTvDeleteAll = null;
        viewIvZoom.setOnClickListener(null);
        viewIvZoom = null;
    }
}
