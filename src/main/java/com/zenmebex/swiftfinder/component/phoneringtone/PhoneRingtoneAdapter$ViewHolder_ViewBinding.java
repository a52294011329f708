/*
 * Fills a ringtone row holder's title, check-mark and root views from the inflated row layout
 * through ButterKnife and nulls them on unbind. findRequiredViewAsType throws if an id is missing
 * or of another type, so the row layout must contain all three ids.
 */
package com.zenmebex.swiftfinder.component.phoneringtone;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class PhoneRingtoneAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PhoneRingtoneAdapter.ViewHolder target;

  @UiThread
  public PhoneRingtoneAdapter$ViewHolder_ViewBinding(PhoneRingtoneAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_title, "field 'tvItemTitle'", TextView.class);
    target.ivChoose = Utils.findRequiredViewAsType(source, R.id.iv_choose, "field 'ivChoose'", ImageView.class);
    // The root layout is the row's tap target that the adapter attaches its click listener to.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneRingtoneAdapter.ViewHolder target = this.target;
    // The first unbind clears target, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemTitle = null;
    target.ivChoose = null;
    target.rlRoot = null;
  }
}
