/*
 * Copies the three views of a place row out of the inflated item view into a
 * PlaceSearchAdapter.PlaceViewHolder, and clears them again on unbind so the holder stops
 * referring to those views.
 */
package com.zenmebex.swiftfinder.component.map.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class PlaceSearchAdapter$PlaceViewHolder_ViewBinding implements Unbinder {
    private PlaceSearchAdapter.PlaceViewHolder target;

    @UiThread
    public PlaceSearchAdapter$PlaceViewHolder_ViewBinding(PlaceSearchAdapter.PlaceViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the view with that id is missing or of another type, and the
        // message names the field.
        target.rlPlace = Utils.findRequiredViewAsType(source, R.id.rl_place, "field 'rlPlace'", RelativeLayout.class);
        target.tvPlaceName = Utils.findRequiredViewAsType(source, R.id.tv_place_name, "field 'tvPlaceName'", TextView.class);
        target.tvPlaceAddress = Utils.findRequiredViewAsType(source, R.id.tv_place_address, "field 'tvPlaceAddress'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlaceSearchAdapter.PlaceViewHolder target = this.target;
        // A second unbind call fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlPlace = null;
        target.tvPlaceName = null;
        target.tvPlaceAddress = null;
    }
}
