/*
 * Connects a SilentZoneAdapter.BottomViewHolder to its footer views. The constructor finds the
 * clickable add row and its label by id, and unbind clears both fields. SilentZoneAdapter and
 * SilentTimePeriodAdapter both build their footer with this holder.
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

public class SilentZoneAdapter$BottomViewHolder_ViewBinding implements Unbinder {
  private SilentZoneAdapter.BottomViewHolder target;

  @UiThread
  public SilentZoneAdapter$BottomViewHolder_ViewBinding(SilentZoneAdapter.BottomViewHolder target,
      View source) {
    this.target = target;

    // The add row is looked up as a RelativeLayout, so the footer layout must use that type for
    // rl_add_silent_zone.
    target.rlAddSilentZone = Utils.findRequiredViewAsType(source, R.id.rl_add_silent_zone, "field 'rlAddSilentZone'", RelativeLayout.class);
    target.tvAddSilent = Utils.findRequiredViewAsType(source, R.id.tv_add_silent, "field 'tvAddSilent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SilentZoneAdapter.BottomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAddSilentZone = null;
    target.tvAddSilent = null;
  }
}
