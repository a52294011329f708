/*
 * Fills a time row holder's tvTime field with the TextView found by the id tv_time inside the row
 * view, and clears the field on unbind. A second unbind throws IllegalStateException, because the
 * first call has already dropped the target reference.
 */
package com.zenmebex.swiftfinder.component.locationhistory;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class LastLocationTimeAdapter$TimeViewHolder_ViewBinding implements Unbinder {
  private LastLocationTimeAdapter.TimeViewHolder target;

  @UiThread
  public LastLocationTimeAdapter$TimeViewHolder_ViewBinding(
      LastLocationTimeAdapter.TimeViewHolder target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LastLocationTimeAdapter.TimeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
  }
}
