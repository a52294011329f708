/*
 * Binds HelpFragment's try-again text, the three pairs of step images and texts, and the
 * restart-BLE icon within the fragment's inflated view. It routes the two clickable views to
 * tryAgain and onRestartBleClicked. There is only a two-argument constructor, so the caller must
 * supply the root view; HelpFragment passes the view it has just inflated. References to the
 * clickable views are kept here so unbind can detach their listeners.
 */
package com.zenmebex.swiftfinder.component.newdiscovery;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HelpFragment_ViewBinding implements Unbinder {
    private HelpFragment target;

    private View tryAgainView;
    private View restartBleView;

    @UiThread
    public HelpFragment_ViewBinding(final HelpFragment target, View source) {
        this.target = target;

        View view;
        // Throws if tv_try_again is absent. The same view serves as both the tvTryAgain field and
        // the click target.
        view = Utils.findRequiredView(source, R.id.tv_try_again, "field 'tvTryAgain' and method 'tryAgain'");
        target.tvTryAgain = Utils.castView(view, R.id.tv_try_again, "field 'tvTryAgain'", TextView.class);
        tryAgainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tryAgain();
            }
        });
        target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'imageView'", CircleImageView.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'textView'", TextView.class);
        target.imageView1 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'imageView1'", CircleImageView.class);
        target.textView1 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'textView1'", TextView.class);
        target.imageView2 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'imageView2'", CircleImageView.class);
        target.textView2 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'textView2'", TextView.class);
        // The restart icon has no field in the fragment, so restartBleView is the only reference
        // kept to it.
        view = Utils.findRequiredView(source, R.id.iv_restart_ble, "method 'onRestartBleClicked'");
        restartBleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRestartBleClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        HelpFragment target = this.target;
        // HelpFragment calls unbind from onDestroyView; a second call on the same binding throws
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTryAgain = null;
        target.imageView = null;
        target.textView = null;
        target.imageView1 = null;
        target.textView1 = null;
        target.imageView2 = null;
        target.textView2 = null;

        tryAgainView.setOnClickListener(null);
        tryAgainView = null;
        restartBleView.setOnClickListener(null);
        restartBleView = null;
    }
}
