/*
 * Fills each @BindView field of SeparationAlertDialog from the inflated layout and routes the four
 * clickable views to the dialog's handlers. ButterKnife.bind in the dialog's onCreateView creates
 * the instance, and the dialog's onDestroyView calls unbind, which reverses both steps. Each
 * required lookup throws when its id is missing or has the wrong view type, so the layout and the
 * fields must match.
 */
package com.zenmebex.swiftfinder.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class SeparationAlertDialog_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks bindings that were already released.
     */
    private SeparationAlertDialog target;

    /**
     * Held only so that unbind can detach their click listeners.
     */
    private View minView;
    private View plusView;
    private View cancelView;
    private View sureView;

    @UiThread
    public SeparationAlertDialog_ViewBinding(SeparationAlertDialog target, View source) {
        this.target = target;

        // If the view is absent, the error message names the quoted field.
        target.switchMute = Utils.findRequiredViewAsType(source, R.id.switch_mute, "field 'switchMute'", SwitchCompat.class);
        target.switchSepAlert = Utils.findRequiredViewAsType(source, R.id.switch_sep_alert, "field 'switchSepAlert'", SwitchCompat.class);
        target.rlSepAlert = Utils.findRequiredViewAsType(source, R.id.rl_sep_alert, "field 'rlSepAlert'", RelativeLayout.class);
        target.tvDrag = Utils.findRequiredViewAsType(source, R.id.tv_drag, "field 'tvDrag'", TextView.class);
        target.tvLess = Utils.findRequiredViewAsType(source, R.id.tv_less, "field 'tvLess'", TextView.class);
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);

        // A view that has both a field and a click handler is found once, cast for the field, and
        // given a listener.
        View minView = Utils.findRequiredView(source, R.id.iv_min, "field 'ivMin' and method 'onMinProgress'");
        target.ivMin = Utils.castView(minView, R.id.iv_min, "field 'ivMin'", ImageView.class);
        this.minView = minView;
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so
        // a quick double tap runs onMinProgress once.
        minView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onMinProgress();
            }
        });

        View plusView = Utils.findRequiredView(source, R.id.iv_plus, "field 'ivPlus' and method 'onPlusProgress'");
        target.ivPlus = Utils.castView(plusView, R.id.iv_plus, "field 'ivPlus'", ImageView.class);
        this.plusView = plusView;
        plusView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onPlusProgress();
            }
        });

        target.seekBar = Utils.findRequiredViewAsType(source, R.id.skbProgress, "field 'seekBar'", SeekBar.class);

        View cancelView = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onCancelClick'");
        target.tvCancel = Utils.castView(cancelView, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        this.cancelView = cancelView;
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCancelClick();
            }
        });

        View sureView = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onSaveClick'");
        target.tvSure = Utils.castView(sureView, R.id.tv_sure, "field 'tvSure'", TextView.class);
        this.sureView = sureView;
        // Debouncing keeps a double tap from running onSaveClick, with its upload and event,
        // twice.
        sureView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSaveClick();
            }
        });

        target.rlMute = Utils.findRequiredViewAsType(source, R.id.rl_mute, "field 'rlMute'", RelativeLayout.class);
        target.rlSensitive = Utils.findRequiredViewAsType(source, R.id.rl_sensitive, "field 'rlSensitive'", RelativeLayout.class);

        target.tvMoreAlert = Utils.findRequiredViewAsType(source, R.id.tv_more_alert, "field 'tvMoreAlert'", TextView.class);
        target.tvSep = Utils.findRequiredViewAsType(source, R.id.tv_sep, "field 'tvSep'", TextView.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        // Reads the target into a local variable so the field can be cleared first. A second
        // unbind finds null and throws.
        SeparationAlertDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.switchMute = null;
        target.switchSepAlert = null;
        target.rlSepAlert = null;
        target.tvDrag = null;
        target.tvLess = null;
        target.tvMore = null;
        target.ivMin = null;
        target.ivPlus = null;
        target.seekBar = null;
        target.tvCancel = null;
        target.tvSure = null;
        target.rlMute = null;
        target.rlSensitive = null;
        target.tvMoreAlert = null;
        target.tvSep = null;

        // Removing the listeners drops their references to the dialog held by the anonymous
        // classes.
        minView.setOnClickListener(null);
        minView = null;
        plusView.setOnClickListener(null);
        plusView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        sureView.setOnClickListener(null);
        sureView = null;
    }
}
