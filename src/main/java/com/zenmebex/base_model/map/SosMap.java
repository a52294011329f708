/*
 * Base class for the SOS map. It stores the activity, calls initMap, and holds a current location
 * for subclasses.
 */
package com.zenmebex.base_model.map;

import android.location.Location;

import androidx.appcompat.app.AppCompatActivity;

public abstract class SosMap {

    private Location mCurrentLocation;


    protected AppCompatActivity activity;

    /**
     * Only the activity is set before initMap, so getCurrentLocation returns null there.
     */
    public SosMap(AppCompatActivity activity, int mapType) {
        this.activity = activity;
        initMap(mapType);
    }

    public Location getCurrentLocation() {
        return mCurrentLocation;
    }

    public void setCurrentLocation(Location currentLocation) {
        mCurrentLocation = currentLocation;
    }

    protected abstract void initMap(int mapType);

}
