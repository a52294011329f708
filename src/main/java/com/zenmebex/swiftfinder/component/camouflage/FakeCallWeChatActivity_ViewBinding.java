/*
 * Binds a FakeCallWeChatActivity to its layout by looking up five views under a root view and
 * storing them in the activity's fields. It attaches debounced click listeners for refuse, answer
 * and the `txt_from` view. The constructor performs every lookup and listener setup in one pass.
 * `unbind` clears the fields and detaches the three listeners, and may run only once.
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

public class FakeCallWeChatActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after `unbind`; that null is the "already cleared" marker.
     */
    private FakeCallWeChatActivity target;

    /**
     * The three clickable views are kept only so that `unbind` can remove their listeners.
     */
    private View viewTvRefuse;

    private View viewTvAnswer;

    private View viewTvAnswerRefuse;

    @UiThread
    public FakeCallWeChatActivity_ViewBinding(FakeCallWeChatActivity target) {
        // Uses the decor view as the lookup root, which requires the content view to be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FakeCallWeChatActivity_ViewBinding(final FakeCallWeChatActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a wrong view type makes the lookup throw, with the quoted string naming
        // the field.
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.llWaitAnswer = Utils.findRequiredViewAsType(source, R.id.ll_wait_answer, "field 'llWaitAnswer'", LinearLayout.class);
        target.llAnswering = Utils.findRequiredViewAsType(source, R.id.ll_answering, "field 'llAnswering'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_refuse, "method 'onTvRefuseClicked'");
        viewTvRefuse = view;
        // The debouncing listener drops repeated debounced clicks until the main looper re-enables
        // them. This keeps a double tap from running refuse twice.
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
        // The `txt_from` view is bound to `onTvAnswerRefuseClicked`, which closes the call like
        // refuse.
        view = Utils.findRequiredView(source, R.id.txt_from, "method 'onTvAnswerRefuseClicked'");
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
        // Reading and nulling `target` first makes a repeated `unbind` throw before any view field
        // is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImage = null;
        target.tvName = null;
        target.tvTime = null;
        target.llWaitAnswer = null;
        target.llAnswering = null;

        // Removing the listeners drops the anonymous classes' references to the activity, so the
        // views no longer keep it reachable.
        viewTvRefuse.setOnClickListener(null);
        viewTvRefuse = null;
        viewTvAnswer.setOnClickListener(null);
        viewTvAnswer = null;
        viewTvAnswerRefuse.setOnClickListener(null);
        viewTvAnswerRefuse = null;
    }
}
