/*
 * Fills the three view fields of a SharedAdapter row holder from its item view, and clears them
 * again in unbind. Each lookup is required, so an item layout missing one of these ids fails when
 * the row is bound rather than later. unbind throws on a second call, because target is cleared on
 * the first.
 */
package com.zenmebex.swiftfinder.component.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class SharedAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SharedAdapter.ViewHolder target;

  @UiThread
  public SharedAdapter$ViewHolder_ViewBinding(SharedAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvSharedName = Utils.findRequiredViewAsType(source, R.id.tv_shared_name, "field 'tvSharedName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SharedAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.ivClose = null;
    target.tvSharedName = null;
  }
}
