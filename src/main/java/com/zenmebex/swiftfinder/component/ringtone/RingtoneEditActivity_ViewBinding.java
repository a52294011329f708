/*
 * Connects RingtoneEditActivity's annotated fields and click methods to views in its layout, and
 * undoes that on unbind. The one-argument constructor searches the window's decor view. The
 * two-argument constructor resolves each required view, casts it to the field's type, and wires
 * the play and stop clicks to their methods. unbind may run only once; it nulls the fields and
 * removes the listeners.
 */
package com.zenmebex.swiftfinder.component.ringtone;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.view.RingtoneEditKeyboard;
import com.zenmebex.swiftfinder.view.RingtoneProgressBar;
import com.zenmebex.swiftfinder.view.SeletionChangedEditText;

public class RingtoneEditActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private RingtoneEditActivity target;

    /**
     * Kept so unbind can remove the click listeners attached here.
     */
    private View tvPlayView;
    private View tvStopView;

    @UiThread
    public RingtoneEditActivity_ViewBinding(RingtoneEditActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RingtoneEditActivity_ViewBinding(RingtoneEditActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is not found. The description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_play, "field 'tvPlay' and method 'onPlayClick'");
        target.tvPlay = Utils.castView(view, R.id.tv_play, "field 'tvPlay'", TextView.class);
        tvPlayView = view;
        // DebouncingOnClickListener drops rapid repeated clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPlayClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_stop, "field 'tvStop' and method 'onStopClick'");
        target.tvStop = Utils.castView(view, R.id.tv_stop, "field 'tvStop'", TextView.class);
        tvStopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onStopClick();
            }
        });

        // These three views are only found and cast; they get no listeners.
        target.tvRingtone = Utils.findRequiredViewAsType(source, R.id.et_ringtone, "field 'tvRingtone'", SeletionChangedEditText.class);
        target.ringtoneKeyboard = Utils.findRequiredViewAsType(source, R.id.ringtone_keyboard, "field 'ringtoneKeyboard'", RingtoneEditKeyboard.class);
        target.rtProgressBar = Utils.findRequiredViewAsType(source, R.id.rt_progress_bar, "field 'rtProgressBar'", RingtoneProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RingtoneEditActivity target = this.target;
        // A second call throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPlay = null;
        target.tvStop = null;
        target.tvRingtone = null;
        target.ringtoneKeyboard = null;
        target.rtProgressBar = null;

        tvPlayView.setOnClickListener(null);
        tvPlayView = null;
        tvStopView.setOnClickListener(null);
        tvStopView = null;
    }
}
