/*
 * Connects the fragment's ButterKnife fields and click handlers to views in its inflated layout,
 * then undoes the connection in unbind. The constructor finds each required view by id, casts it
 * where a field needs it, and attaches listeners that call addObject, onBuyClick and onCloseClick.
 * It keeps the clicked views so unbind can detach their listeners. unbind clears the fragment's
 * fields and can succeed only once.
 */
package com.zenmebex.swiftfinder.component.things;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class ThingListFragment_ViewBinding implements Unbinder {
    private ThingListFragment target;
    private View tvAddView;
    private View buyClickView;
    private View closeClickView;

    @UiThread
    public ThingListFragment_ViewBinding(ThingListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from the layout or the view has a
        // different type. The quoted text names the field in that error.
        target.rlBuyNow = Utils.findRequiredViewAsType(source, R.id.rl_buy_now, "field 'rlBuyNow'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View tvAddView = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'addObject'");
        target.tvAdd = Utils.castView(tvAddView, R.id.tv_add, "field 'tvAdd'", TextView.class);
        // Kept so unbind can remove the listener. The local variable of the same name only exists
        // during the constructor.
        this.tvAddView = tvAddView;
        // DebouncingOnClickListener ignores a click that arrives right after another, so a double
        // tap opens a screen only once.
        tvAddView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.addObject();
            }
        });

        View buyClickView = Utils.findRequiredView(source, R.id.tv_buy_now, "method 'onBuyClick'");
        this.buyClickView = buyClickView;
        buyClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onBuyClick();
            }
        });

        View closeClickView = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseClick'");
        this.closeClickView = closeClickView;
        closeClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onCloseClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ThingListFragment target = this.target;
        // target is cleared on the first unbind, so a second call lands here and throws instead of
        // silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rlBuyNow = null;
        target.tvTitle = null;
        target.tvAdd = null;

        // Removing the listeners stops a late click from calling into a fragment whose views have
        // been released.
        tvAddView.setOnClickListener(null);
        tvAddView = null;
        buyClickView.setOnClickListener(null);
        buyClickView = null;
        closeClickView.setOnClickListener(null);
        closeClickView = null;
    }
}
