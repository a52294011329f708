/*
 * Connects a SepAlertSettingActivity to its layout. The constructor looks up eighteen views by id
 * and stores each in a field of the activity. It then attaches debounced click listeners to seven
 * more views, and each listener calls one of the activity's handler methods. unbind reverses this
 * by clearing those fields and detaching the listeners, so it must follow construction and may run
 * only once. The seven view fields here exist only so that unbind can reach the listeners again.
 */
package com.zenmebex.swiftfinder.component.slientmode;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SepAlertSettingActivity_ViewBinding implements Unbinder {
    /**
     * The activity that receives the views. unbind sets this to null, and that null is how a
     * second unbind call is detected.
     */
    private SepAlertSettingActivity target;

    /**
     * Views that carry click listeners. They are kept only so unbind can detach those listeners.
     */
    private View view7f0905c8;

    private View view7f09042a;

    private View view7f090236;

    private View view7f090237;

    private View view7f090238;

    private View view7f090239;

    private View view7f09023a;

    @UiThread
    public SepAlertSettingActivity_ViewBinding(SepAlertSettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SepAlertSettingActivity_ViewBinding(final SepAlertSettingActivity target, View source) {
        this.target = target;

        // Each lookup is required. An id missing from the layout, or a view of another class,
        // makes the constructor throw instead of leaving the field null. The quoted string names
        // the field in that error message.
        target.tvObjectName = Utils.findRequiredViewAsType(source, R.id.tv_object_name, "field 'tvObjectName'", TextView.class);
        target.switchSepAlert = Utils.findRequiredViewAsType(source, R.id.switch_sep_alert, "field 'switchSepAlert'", SwitchCompat.class);
        target.rlSepAlert = Utils.findRequiredViewAsType(source, R.id.rl_separation_alert, "field 'rlSepAlert'", RelativeLayout.class);
        target.ivObjectImage = Utils.findRequiredViewAsType(source, R.id.iv_object_image, "field 'ivObjectImage'", CircleImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_silence_mode_item, "field 'recyclerView'", RecyclerView.class);
        target.rvMuteTime = Utils.findRequiredViewAsType(source, R.id.rv_mute_time, "field 'rvMuteTime'", RecyclerView.class);
        target.rbAnyWifi = Utils.findRequiredViewAsType(source, R.id.radio_any_wifi, "field 'rbAnyWifi'", RadioButton.class);
        target.rbSpecifiedWifi = Utils.findRequiredViewAsType(source, R.id.rb_specified_wifi, "field 'rbSpecifiedWifi'", RadioButton.class);
        target.rgWifi = Utils.findRequiredViewAsType(source, R.id.rg_wifi, "field 'rgWifi'", RadioGroup.class);
        target.tvMuteForDuration = Utils.findRequiredViewAsType(source, R.id.tv_mute_for, "field 'tvMuteForDuration'", TextView.class);
        target.rlSmartMute = Utils.findRequiredViewAsType(source, R.id.rl_smart_silent_mode, "field 'rlSmartMute'", RelativeLayout.class);
        target.rlLocalAlert = Utils.findRequiredViewAsType(source, R.id.rl_local_alert, "field 'rlLocalAlert'", RelativeLayout.class);
        target.llGlobalAlertTitle = Utils.findRequiredViewAsType(source, R.id.ll_global_alert_title, "field 'llGlobalAlertTitle'", LinearLayout.class);
        // Bound as a plain View, so this id gets no type check.
        target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
        target.tvSmartMuteUnit = Utils.findRequiredViewAsType(source, R.id.tv_smart_mute_unit, "field 'tvSmartMuteUnit'", TextView.class);
        target.rgSepAlertOption = Utils.findRequiredViewAsType(source, R.id.rg_separation_alert, "field 'rgSepAlertOption'", RadioGroup.class);
        target.rbAlertPhoneOnly = Utils.findRequiredViewAsType(source, R.id.radio_alert_phone_only, "field 'rbAlertPhoneOnly'", RadioButton.class);
        target.rbAlertBoth = Utils.findRequiredViewAsType(source, R.id.rb_option2_both_alert, "field 'rbAlertBoth'", RadioButton.class);

        // The debounced listener drops a click that arrives before the re-enable, which is posted
        // after the previous click, has run; a fast double tap therefore calls the handler once.
        // Each listener captures target, so the activity stays reachable from the view until
        // unbind removes the listener.
        view7f0905c8 = Utils.findRequiredView(source, R.id.rl_exit_smart_mute, "method 'onExitSmartMuteClick'");
        view7f0905c8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onExitSmartMuteClick();
            }
        });

        view7f09042a = Utils.findRequiredView(source, R.id.rl_mute_for, "method 'onMuteForClick'");
        view7f09042a.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onMuteForClick();
            }
        });

        // Each of the five FAQ rows has its own handler.
        view7f090236 = Utils.findRequiredView(source, R.id.faq_1, "method 'faq1Click'");
        view7f090236.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.faq1Click();
            }
        });

        view7f090237 = Utils.findRequiredView(source, R.id.faq_2, "method 'faq2Click'");
        view7f090237.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.faq2Click();
            }
        });

        view7f090238 = Utils.findRequiredView(source, R.id.faq_3, "method 'faq3Click'");
        view7f090238.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.faq3Click();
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
        // target is copied to a local before the field is nulled, so the activity's view fields
        // can still be cleared below.
        SepAlertSettingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the field before anything else makes any later unbind call throw.
        this.target = null;

        target.tvObjectName = null;
        target.switchSepAlert = null;
        target.rlSepAlert = null;
        target.ivObjectImage = null;
        target.recyclerView = null;
        target.rvMuteTime = null;
        target.rbAnyWifi = null;
        target.rbSpecifiedWifi = null;
        target.rgWifi = null;
        target.tvMuteForDuration = null;
        target.rlSmartMute = null;
        target.rlLocalAlert = null;
        target.llGlobalAlertTitle = null;
        target.viewBg = null;
        target.tvSmartMuteUnit = null;
        target.rgSepAlertOption = null;
        target.rbAlertPhoneOnly = null;
        target.rbAlertBoth = null;

        // Removing the listener matters as well as clearing the field. Otherwise the view still
        // holds the listener, and through it the activity.
        view7f0905c8.setOnClickListener(null);
        view7f0905c8 = null;
        view7f09042a.setOnClickListener(null);
        view7f09042a = null;
        view7f090236.setOnClickListener(null);
        view7f090236 = null;
        view7f090237.setOnClickListener(null);
        view7f090237 = null;
        view7f090238.setOnClickListener(null);
        view7f090238 = null;
        view7f090239.setOnClickListener(null);
        view7f090239 = null;
        view7f09023a.setOnClickListener(null);
        view7f09023a = null;
    }
}
