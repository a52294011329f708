/*
 * Connects a SilentTimePeriodAdapter.ViewHolder to its row views. The constructor looks up the
 * time label, the clickable root and the delete label by id and stores them in the holder's
 * fields, and unbind clears those fields again.
 */
package com.zenmebex.swiftfinder.component.slientmode;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class SilentTimePeriodAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SilentTimePeriodAdapter.ViewHolder target;

  @UiThread
  public SilentTimePeriodAdapter$ViewHolder_ViewBinding(SilentTimePeriodAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is missing or its view has a different type; the quoted text
    // names the field in that error.
    target.tvSilentTimePeriod = Utils.findRequiredViewAsType(source, R.id.tv_silent_time_period, "field 'tvSilentTimePeriod'", TextView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rlRoot, "field 'rlRoot'", RelativeLayout.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SilentTimePeriodAdapter.ViewHolder target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSilentTimePeriod = null;
    target.rlRoot = null;
    target.tvDelete = null;
  }
}
