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
 * Connects a FakeCallPhoneActivity's views and click handlers, then releases them in unbind. One
 * instance covers one bind/unbind cycle.
 */
public class FakeCallPhoneActivity_ViewBinding implements Unbinder {
    private FakeCallPhoneActivity target;

    private View viewTvRefuse;

    private View viewTvAnswer;

    private View viewIvRefuse;

    @UiThread
    public FakeCallPhoneActivity_ViewBinding(FakeCallPhoneActivity target) {
        // Binding against the window's decor view lets lookups reach every view in the activity's
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FakeCallPhoneActivity_ViewBinding(final FakeCallPhoneActivity target, View source) {
        this.target = target;

        View view;
        target.tvName = Utils.findRequiredViewAsType(source, 2131297822, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, 2131297951, "field 'tvTime'", TextView.class);
        target.llWaitAnswer = Utils.findRequiredViewAsType(source, 2131297016, "field 'llWaitAnswer'", LinearLayout.class);
        target.llAnswering = Utils.findRequiredViewAsType(source, 2131296970, "field 'llAnswering'", LinearLayout.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, 2131296778, "field 'ivAvatar'", ImageView.class);
        // A required view that is missing fails at bind time instead of leaving the click handler
        // silently unattached.
        view = Utils.findRequiredView(source, 2131297872, "method 'onTvRefuseClicked'");
        // The view is kept so unbind can detach its listener later.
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
        view = Utils.findRequiredView(source, 2131296872, "method 'onIvRefuseClicked'");
        viewIvRefuse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIvRefuseClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FakeCallPhoneActivity target = this.target;
        // A second unbind call throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvTime = null;
        target.llWaitAnswer = null;
        target.llAnswering = null;
        target.ivAvatar = null;

        // Removing the listeners drops the anonymous classes' references to the target activity.
        viewTvRefuse.setOnClickListener(null);
        viewTvRefuse = null;
        viewTvAnswer.setOnClickListener(null);
        viewTvAnswer = null;
        viewIvRefuse.setOnClickListener(null);
        viewIvRefuse = null;
    }
}
