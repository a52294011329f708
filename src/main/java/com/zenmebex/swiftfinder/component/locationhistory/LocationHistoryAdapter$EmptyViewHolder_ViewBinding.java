/*
 * Binds an EmptyViewHolder's month text, address text, marker image and history button to views
 * found by id under the empty row's view, and clears them again on unbind. Each lookup fails at
 * construction if its id is missing or the view has another type. unbind nulls the same four
 * fields, so it only works once after construction.
 */
package com.zenmebex.swiftfinder.component.locationhistory;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class LocationHistoryAdapter$EmptyViewHolder_ViewBinding implements Unbinder {
  private LocationHistoryAdapter.EmptyViewHolder target;

  @UiThread
  public LocationHistoryAdapter$EmptyViewHolder_ViewBinding(
      LocationHistoryAdapter.EmptyViewHolder target, View source) {
    this.target = target;

    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivMarker = Utils.findRequiredViewAsType(source, R.id.iv_marker, "field 'ivMarker'", ImageView.class);
    target.btn_history = Utils.findRequiredViewAsType(source, R.id.btn_history, "field 'btn_history'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationHistoryAdapter.EmptyViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMonth = null;
    target.tvAddress = null;
    target.ivMarker = null;
    target.btn_history = null;
  }
}
