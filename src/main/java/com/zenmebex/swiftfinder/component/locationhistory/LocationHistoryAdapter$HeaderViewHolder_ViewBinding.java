/*
 * Connects a HeaderViewHolder to the month text, address text, inner time list and marker image
 * found by id under the header row's view, and disconnects them on unbind. Lookups fail at
 * construction when an id is missing or names another view type. unbind drops its own target
 * reference before clearing the fields, so a second call throws.
 */
package com.zenmebex.swiftfinder.component.locationhistory;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class LocationHistoryAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private LocationHistoryAdapter.HeaderViewHolder target;

  @UiThread
  public LocationHistoryAdapter$HeaderViewHolder_ViewBinding(
      LocationHistoryAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // This inner RecyclerView gets a fresh LastLocationTimeAdapter on every bind in
    // onBindViewHolder.
    target.rvTime = Utils.findRequiredViewAsType(source, R.id.rv_time, "field 'rvTime'", RecyclerView.class);
    target.ivMarker = Utils.findRequiredViewAsType(source, R.id.iv_marker, "field 'ivMarker'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationHistoryAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMonth = null;
    target.tvAddress = null;
    target.rvTime = null;
    target.ivMarker = null;
  }
}
