/*
 * Fills a LocationViewHolder's four view fields from the body row's layout by id, and nulls them
 * on unbind. The lookups are the same as for the header row, because both holders declare the same
 * fields. A missing id or a view of the wrong type fails here, at construction, rather than later
 * at bind time.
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

public class LocationHistoryAdapter$LocationViewHolder_ViewBinding implements Unbinder {
  private LocationHistoryAdapter.LocationViewHolder target;

  @UiThread
  public LocationHistoryAdapter$LocationViewHolder_ViewBinding(
      LocationHistoryAdapter.LocationViewHolder target, View source) {
    this.target = target;

    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rvTime = Utils.findRequiredViewAsType(source, R.id.rv_time, "field 'rvTime'", RecyclerView.class);
    target.ivMarker = Utils.findRequiredViewAsType(source, R.id.iv_marker, "field 'ivMarker'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationHistoryAdapter.LocationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any later unbind call hit the check above and
    // throw.
    this.target = null;

    target.tvMonth = null;
    target.tvAddress = null;
    target.rvTime = null;
    target.ivMarker = null;
  }
}
