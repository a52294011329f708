/*
 * Connects a SilentZoneAdapter.ViewHolder to a zone row. The constructor looks up the zone name
 * label, the Wi-Fi label, the row container and the delete label by id and stores them in the
 * holder, and unbind nulls the same four fields.
 */
package com.zenmebex.swiftfinder.component.slientmode;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class SilentZoneAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SilentZoneAdapter.ViewHolder target;

  @UiThread
  public SilentZoneAdapter$ViewHolder_ViewBinding(SilentZoneAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvZoneName = Utils.findRequiredViewAsType(source, R.id.tv_zone_name, "field 'tvZoneName'", TextView.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    // In the zone row layout, rl_add_silent_zone is a LinearLayout, unlike the footer, where the
    // same id is bound as a RelativeLayout.
    target.rlAddSilentZone = Utils.findRequiredViewAsType(source, R.id.rl_add_silent_zone, "field 'rlAddSilentZone'", LinearLayout.class);
    target.itemDeleteTxt = Utils.findRequiredViewAsType(source, R.id.item_delete_txt, "field 'itemDeleteTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SilentZoneAdapter.ViewHolder target = this.target;
    // A second unbind fails here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvZoneName = null;
    target.tvWifi = null;
    target.rlAddSilentZone = null;
    target.itemDeleteTxt = null;
  }
}
