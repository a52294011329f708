/*
 * Abstract base for a map component that a hosting Fragment drives. init takes the fragment's
 * Context, stores the fragment as the ThingsMapCallback and keeps the auto-location flag. Every
 * other hook (markers, circle, camera, zoom, location updates, map type, routing, disconnect) is
 * an empty default that subclasses override. Map events reach the fragment through the stored
 * callback.
 */
package com.zenmebex.base_model.map;

import android.content.Context;
import android.location.Location;

import androidx.fragment.app.Fragment;

import com.zenmebex.base_model.util.LocalLatLng;

public abstract class ThingsMap implements BaseMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    /**
     * Starts true and is replaced by isAllowAutoLocation when init runs.
     */
    protected boolean mIsSelf = true;
    protected ThingsMap.ThingsMapCallback mThingsMapCallback;
    /**
     * Nothing in this class assigns it, so getCurrLocation returns null unless a subclass records
     * a location.
     */
    protected Location mCurrLocation;
    protected Context mContext;
    public static final int ZOOM_PADDING = 100;
    public static final int ZOOM_MIN_DISTANCE = 250;

    public interface ThingsMapCallback {
        void onMapClick(double latitude, double longitude);

        void onLocationChanged(final Location location);

        void onMapOK();
    }

    public void displayTargetMarker(Location targetLocation) {

    }

    public void displayTargetCircle(Location targetLocation) {

    }

    public void removeTargetCircle() {

    }


    public Location getCurrLocation() {
        return mCurrLocation;
    }

    /**
     * This base version does not use durationMs or the default latitude and longitude. An override
     * that skips calling it leaves mContext and mThingsMapCallback null.
     */
    public void init(int durationMs, Fragment fragment, boolean isAllowAutoLocation, double defaultLatitude, double defaultLongitude) {
        mContext = fragment.getContext();
        // the hosting fragment must implement ThingsMapCallback
        mThingsMapCallback = (ThingsMap.ThingsMapCallback) fragment;
        mIsSelf = isAllowAutoLocation;
    }

    public void getMapAsync() {
        // default implement
    }

    /**
     * The base returns false, so callers never see a ready map unless a subclass overrides it.
     */
    public boolean isMapReady() {
        return false;
    }


    public void zoomMap() {

    }

    public void moveCamera(Location cameraToLocation) {

    }

    public void startLocationUpdates() {

    }

    public void stopLocationUpdates() {

    }

    public void setMapType(int type) {

    }

    public void mapRoute(LocalLatLng src, LocalLatLng dst, boolean driving) {

    }


    public void disconnect() {

    }


}
