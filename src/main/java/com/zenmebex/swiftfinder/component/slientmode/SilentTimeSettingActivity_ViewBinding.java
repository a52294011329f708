/*
 * Connects SilentTimeSettingActivity to its layout. It looks up the two time labels and the two
 * clickable rows by id, stores them in the activity's fields, and routes clicks on the start and
 * end rows to onStartTimeClick and onEndTimeClick. unbind undoes all of this, clearing the fields
 * and removing both click listeners.
 */
package com.zenmebex.swiftfinder.component.slientmode;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class SilentTimeSettingActivity_ViewBinding implements Unbinder {
  private SilentTimeSettingActivity target;

  /**
   * The clickable rows are also kept here so that unbind can still remove their listeners after
   * the activity's fields are nulled.
   */
  private View view7f09045b;

  private View view7f09041b;

  @UiThread
  public SilentTimeSettingActivity_ViewBinding(SilentTimeSettingActivity target) {
    // With no explicit root view, lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SilentTimeSettingActivity_ViewBinding(final SilentTimeSettingActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_start_time, "field 'rlStartTime' and method 'onStartTimeClick'");
    target.rlStartTime = Utils.castView(view, R.id.rl_start_time, "field 'rlStartTime'", RelativeLayout.class);
    view7f09045b = view;
    // DebouncingOnClickListener drops a click that follows another one too quickly, so a fast
    // double tap does not open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartTimeClick();
      }
    });
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_end_time, "field 'rlEndTime' and method 'onEndTimeClick'");
    target.rlEndTime = Utils.castView(view, R.id.rl_end_time, "field 'rlEndTime'", RelativeLayout.class);
    view7f09041b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEndTimeClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SilentTimeSettingActivity target = this.target;
    // Calling unbind a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStartTime = null;
    target.rlStartTime = null;
    target.tvEndTime = null;
    target.rlEndTime = null;

    view7f09045b.setOnClickListener(null);
    view7f09045b = null;
    view7f09041b.setOnClickListener(null);
    view7f09041b = null;
  }
}
