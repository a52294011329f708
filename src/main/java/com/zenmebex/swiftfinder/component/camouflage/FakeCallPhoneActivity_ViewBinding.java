/*
 * Binds a FakeCallPhoneActivity to its layout by looking up five views under a root view and
 * storing them in the activity's fields. It also attaches debounced click listeners to three
 * views, which call the activity's refuse, answer and second refuse handlers. The constructor does
 * all lookups and listener setup at once. `unbind` undoes both, and it may run only once per
 * instance.
 */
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

import com.zenmebex.swiftfinder.R;

public class FakeCallPhoneActivity_ViewBinding implements Unbinder {
    /**
     * Held until `unbind`, which sets it to null. A null here means the bindings were already
     * cleared.
     */
    private FakeCallPhoneActivity target;

    /**
     * The three click views are kept so that `unbind` can detach their listeners without looking
     * them up again.
     */
    private View viewTvRefuse;

    private View viewTvAnswer;

    private View viewIvRefuse;

    @UiThread
    public FakeCallPhoneActivity_ViewBinding(FakeCallPhoneActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FakeCallPhoneActivity_ViewBinding(final FakeCallPhoneActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing under `source` or the view is not of
        // the given type. The quoted string names the field in that error.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.llWaitAnswer = Utils.findRequiredViewAsType(source, R.id.ll_wait_answer, "field 'llWaitAnswer'", LinearLayout.class);
        target.llAnswering = Utils.findRequiredViewAsType(source, R.id.ll_answering, "field 'llAnswering'", LinearLayout.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_refuse, "method 'onTvRefuseClicked'");
        viewTvRefuse = view;
        // Butter Knife's debouncing listener ignores further debounced clicks until the main
        // looper re-enables them, so a quick double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvRefuseClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_answer, "method 'onTvAnswerClicked'");
        viewTvAnswer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvAnswerClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_refuse, "method 'onIvRefuseClicked'");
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
        // The target is read and nulled before any clearing, so a second call fails fast instead
        // of dereferencing cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvTime = null;
        target.llWaitAnswer = null;
        target.llAnswering = null;
        target.ivAvatar = null;

        // Removing the listeners drops the anonymous classes' references to the activity from
        // views that may outlive it.
        viewTvRefuse.setOnClickListener(null);
        viewTvRefuse = null;
        viewTvAnswer.setOnClickListener(null);
        viewTvAnswer = null;
        viewIvRefuse.setOnClickListener(null);
        viewIvRefuse = null;
    }
}
