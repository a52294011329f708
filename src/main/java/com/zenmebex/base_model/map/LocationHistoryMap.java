/*
 * Base class for a map of one object's location history. The constructor stores the activity and
 * object profile, then calls initMap. Subclasses create and refresh markers by index, show them
 * with or without animation, and report marker clicks, map readiness and map clicks through the
 * listener.
 */
package com.zenmebex.base_model.map;

import android.location.Location;

import androidx.appcompat.app.AppCompatActivity;

import com.zenmebex.base_model.database.SFObjectProfile;

public abstract class LocationHistoryMap {
    protected SFObjectProfile objectProfile;
    protected AppCompatActivity activity;
    /**
     * Null until setCurrentLocation is called.
     */
    private Location mCurrentLocation;
    protected OnLocationHistoryMapListener listener;

    public Location getCurrentLocation() {
        return mCurrentLocation;
    }

    public void setCurrentLocation(Location currentLocation) {
        mCurrentLocation = currentLocation;
    }

    public void setListener(OnLocationHistoryMapListener listener) {
        this.listener = listener;
    }

    /**
     * The object profile is assigned before initMap, so initMap can read it. No listener has been
     * set by a caller at that point.
     */
    public LocationHistoryMap(AppCompatActivity activity, SFObjectProfile objectProfile, int mapType) {
        this.activity = activity;
        this.objectProfile = objectProfile;
        initMap(mapType);
    }

    protected abstract void initMap(int mapType);

    /**
     * index and order are separate values; refreshSingleMarker takes the same index to find the
     * marker it updates.
     */
    public abstract void createMarker(int index, double latitude, double longitude, int order);

    public abstract void showMarksInMap();

    public abstract void showMarksInMapWithAnimate();

    public abstract void animateCameraCurrent();

    public abstract void clearMarkers();

    public abstract void refreshSingleMarker(int index, double latitude, double longitude);

    public interface OnLocationHistoryMapListener {
        void onMarkerClick(double x, double y, int order);

        void onMapReady();

        void onMapClick();
    }

}
