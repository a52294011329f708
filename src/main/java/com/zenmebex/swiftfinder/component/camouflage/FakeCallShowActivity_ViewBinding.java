package com.zenmebex.swiftfinder.component.camouflage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Connects FakeCallShowActivity's views and its cancel handler, and clears them in unbind.
 */
public class FakeCallShowActivity_ViewBinding implements Unbinder {
    private FakeCallShowActivity target;

    private View viewCancel;

    @UiThread
    public FakeCallShowActivity_ViewBinding(FakeCallShowActivity target) {
        // The decor view is the root, so any view in the activity's layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FakeCallShowActivity_ViewBinding(final FakeCallShowActivity target, View source) {
        this.target = target;

        View view;
        target.tvTime = Utils.findRequiredViewAsType(source, 2131297951, "field 'tvTime'", TextView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, 2131296833, "field 'ivImage'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, 2131297822, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, 2131297855, "field 'tvPhone'", TextView.class);
        target.llPhone = Utils.findRequiredViewAsType(source, 2131297000, "field 'llPhone'", LinearLayout.class);
        target.tvWechat = Utils.findRequiredViewAsType(source, 2131297976, "field 'tvWechat'", TextView.class);
        target.llWechat = Utils.findRequiredViewAsType(source, 2131297021, "field 'llWechat'", LinearLayout.class);
        target.tvRingWay = Utils.findRequiredViewAsType(source, 2131297883, "field 'tvRingWay'", TextView.class);
        // Only the cancel view gets a click handler; the other views are plain field bindings.
        view = Utils.findRequiredView(source, 2131296414, "method 'onCancelClicked'");
        // Kept so unbind can remove the listener.
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancelClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FakeCallShowActivity target = this.target;
        // Throws if unbind runs twice; target is nulled before the fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTime = null;
        target.ivImage = null;
        target.tvName = null;
        target.tvPhone = null;
        target.llPhone = null;
        target.tvWechat = null;
        target.llWechat = null;
        target.tvRingWay = null;

        // Detaching the listener drops its reference to the activity.
        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
