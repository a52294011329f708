package com.zenmebex.swiftfinder.component.camouflage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Connects FakeCallWeChatActivity's views and its three click handlers, and clears them in unbind.
 */
public class FakeCallWeChatActivity_ViewBinding implements Unbinder {
    private FakeCallWeChatActivity target;

    private View viewTvRefuse;

    private View viewTvAnswer;

    private View viewTvAnswerRefuse;

    @UiThread
    public FakeCallWeChatActivity_ViewBinding(FakeCallWeChatActivity target) {
        // Binds against the decor view so the whole layout is searchable.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FakeCallWeChatActivity_ViewBinding(final FakeCallWeChatActivity target, View source) {
        this.target = target;

        View view;
        target.ivImage = Utils.findRequiredViewAsType(source, 2131296833, "field 'ivImage'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, 2131297822, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, 2131297951, "field 'tvTime'", TextView.class);
        target.llWaitAnswer = Utils.findRequiredViewAsType(source, 2131297016, "field 'llWaitAnswer'", LinearLayout.class);
        target.llAnswering = Utils.findRequiredViewAsType(source, 2131296970, "field 'llAnswering'", LinearLayout.class);
        // Each handler view is required, and a missing one throws at bind time. The debouncing
        // listener filters out rapid repeat clicks.
        view = Utils.findRequiredView(source, 2131297872, "method 'onTvRefuseClicked'");
        viewTvRefuse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvRefuseClicked();
            }
        });
        view = Utils.findRequiredView(source, 2131297662, "method 'onTvAnswerClicked'");
        viewTvAnswer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvAnswerClicked();
            }
        });
        // Wired to onTvAnswerRefuseClicked, which is separate from the refuse handler shown before
        // answering.
        view = Utils.findRequiredView(source, 2131297663, "method 'onTvAnswerRefuseClicked'");
        viewTvAnswerRefuse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvAnswerRefuseClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FakeCallWeChatActivity target = this.target;
        // Throws if unbind runs twice; target is nulled before the fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImage = null;
        target.tvName = null;
        target.tvTime = null;
        target.llWaitAnswer = null;
        target.llAnswering = null;

        // Listeners are removed so the views no longer reference the activity.
        viewTvRefuse.setOnClickListener(null);
        viewTvRefuse = null;
        viewTvAnswer.setOnClickListener(null);
        viewTvAnswer = null;
        viewTvAnswerRefuse.setOnClickListener(null);
        viewTvAnswerRefuse = null;
    }
}
