/*
 * Connects a SilentModeSettingActivity to its layout. The constructor finds six views by id and
 * stores them in the activity's fields, then puts debounced click listeners on four more views.
 * Those listeners call onMuteForClick and three FAQ handlers. unbind clears the fields and
 * detaches the listeners, and it may run only once after construction.
 */
package com.zenmebex.swiftfinder.component.slientmode;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class SilentModeSettingActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and a null value makes a second unbind throw.
     */
    private SilentModeSettingActivity target;

    /**
     * Kept so that unbind can remove the listeners.
     */
    private View view7f09042a;

    private View view7f090236;

    private View view7f090239;

    private View view7f09023a;

    @UiThread
    public SilentModeSettingActivity_ViewBinding(SilentModeSettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SilentModeSettingActivity_ViewBinding(final SilentModeSettingActivity target, View source) {
        this.target = target;

        // A missing id, or a view of another class, throws here with the field named in the
        // message, instead of leaving the field null.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_silence_mode_item, "field 'recyclerView'", RecyclerView.class);
        target.rvMuteTime = Utils.findRequiredViewAsType(source, R.id.rv_mute_time, "field 'rvMuteTime'", RecyclerView.class);
        target.rbAnyWifi = Utils.findRequiredViewAsType(source, R.id.rb_any_wifi, "field 'rbAnyWifi'", RadioButton.class);
        target.rbSpecifiedWifi = Utils.findRequiredViewAsType(source, R.id.rb_specified_wifi, "field 'rbSpecifiedWifi'", RadioButton.class);
        target.rgWifi = Utils.findRequiredViewAsType(source, R.id.rg_wifi, "field 'rgWifi'", RadioGroup.class);
        target.tvMuteForDuration = Utils.findRequiredViewAsType(source, R.id.tv_mute_for, "field 'tvMuteForDuration'", TextView.class);

        view7f09042a = Utils.findRequiredView(source, R.id.rl_mute_for, "method 'onMuteForClick'");
        // The listener captures target, so the activity stays reachable from this view until
        // unbind removes it. Debouncing drops a click that arrives before the re-enable posted
        // after the previous click has run.
        view7f09042a.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onMuteForClick();
            }
        });

        view7f090236 = Utils.findRequiredView(source, R.id.faq_1, "method 'faq1Click'");
        view7f090236.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.faq1Click();
            }
        });

        view7f090239 = Utils.findRequiredView(source, R.id.faq_4, "method 'faq4Click'");
        view7f090239.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.faq4Click();
            }
        });

        view7f09023a = Utils.findRequiredView(source, R.id.faq_5, "method 'faq5Click'");
        view7f09023a.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.faq5Click();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets the fields be cleared after this.target is nulled.
        SilentModeSettingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
        target.rvMuteTime = null;
        target.rbAnyWifi = null;
        target.rbSpecifiedWifi = null;
        target.rgWifi = null;
        target.tvMuteForDuration = null;

        // Clearing only the field would leave the listener, and the activity it captures, attached
        // to the view.
        view7f09042a.setOnClickListener(null);
        view7f09042a = null;
        view7f090236.setOnClickListener(null);
        view7f090236 = null;
        view7f090239.setOnClickListener(null);
        view7f090239 = null;
        view7f09023a.setOnClickListener(null);
        view7f09023a = null;
    }
}
