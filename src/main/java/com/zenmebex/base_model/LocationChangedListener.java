/*
 * Callback type that a LocationChangedManager stores as the receiver of location updates.
 */
package com.zenmebex.base_model;

import android.location.Location;

public interface LocationChangedListener {
    void onLocationChanged(Location location);
}
