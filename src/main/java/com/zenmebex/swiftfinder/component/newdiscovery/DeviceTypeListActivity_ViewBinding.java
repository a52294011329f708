/*
 * Binds DeviceTypeListActivity's RecyclerView and buy-bar layout by id and routes clicks on the
 * buy text to onBuyClick. The buy text view is not a field of the activity, so this class keeps
 * its own reference to it only so that unbind can remove the listener.
 */
package com.zenmebex.swiftfinder.component.newdiscovery;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class DeviceTypeListActivity_ViewBinding implements Unbinder {
    private DeviceTypeListActivity target;

    private View buyView;

    @UiThread
    public DeviceTypeListActivity_ViewBinding(final DeviceTypeListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeviceTypeListActivity_ViewBinding(final DeviceTypeListActivity target, View source) {
        this.target = target;

        View view;
        target.rvDeviceType = Utils.findRequiredViewAsType(source, R.id.rv_device_type, "field 'rvDeviceType'", RecyclerView.class);
        target.rlBuyNow = Utils.findRequiredViewAsType(source, R.id.rl_buy_now, "field 'rlBuyNow'", RelativeLayout.class);
        // Throws if tv_buy is missing from the layout. The debouncing listener ignores a repeat
        // click delivered before the main thread re-enables clicks, so one tap opens one web view.
        view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onBuyClick'");
        buyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBuyClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        DeviceTypeListActivity target = this.target;
        // Unbinding twice is an error; clearing target first makes any later call throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvDeviceType = null;
        target.rlBuyNow = null;

        buyView.setOnClickListener(null);
        buyView = null;
    }
}
