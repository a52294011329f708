/*
 * Binds a FakeCallShowActivity to its layout by looking up eight views under a root view and
 * storing them in the activity's fields. It wires a single debounced click listener to the cancel
 * handler. The constructor sets up all bindings at once. `unbind` clears the fields and the
 * listener, and a second call throws.
 */
package com.zenmebex.swiftfinder.component.camouflage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FakeCallShowActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by `unbind`. That null is how a repeated `unbind` is detected.
     */
    private FakeCallShowActivity target;

    /**
     * Kept so that `unbind` can remove the listener from this view.
     */
    private View viewCancel;

    @UiThread
    public FakeCallShowActivity_ViewBinding(FakeCallShowActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be
        // inflated.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FakeCallShowActivity_ViewBinding(final FakeCallShowActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has a different type. The message
        // names the target field.
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
        target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_end_answer, "field 'llPhone'", LinearLayout.class);
        target.tvWechat = Utils.findRequiredViewAsType(source, R.id.txt_ring_method, "field 'tvWechat'", TextView.class);
        target.llWechat = Utils.findRequiredViewAsType(source, R.id.ll_min_answer, "field 'llWechat'", LinearLayout.class);
        target.tvRingWay = Utils.findRequiredViewAsType(source, R.id.tv_ring_way, "field 'tvRingWay'", TextView.class);
        // The `answer_call` view is wired to `onCancelClicked`. The field names differ from some
        // ids, for example `llPhone` is bound to `ll_end_answer`.
        view = Utils.findRequiredView(source, R.id.answer_call, "method 'onCancelClicked'");
        viewCancel = view;
        // The debouncing listener lets only one debounced click through until the main looper
        // re-enables clicks, so repeated taps cancel only once.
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
        // Nulling `target` before clearing makes a second call throw instead of touching views
        // that are already cleared.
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

        // Detaching the listener drops the anonymous class's reference to the activity.
        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
