/*
 * Base class for a map of ShootingModel markers. The constructor stores the activity and calls
 * initMap. Subclasses build clusters, show, clear and refresh single markers with or without zoom,
 * and report marker clicks, readiness and map clicks through the listener. The current location is
 * kept here for subclasses.
 */
package com.zenmebex.base_model.map;

import android.location.Location;

import androidx.appcompat.app.AppCompatActivity;

import com.zenmebex.base_model.model.ShootingModel;

import java.util.List;

public abstract class ShootingMap {
    protected AppCompatActivity activity;
    protected OnShootingMapListener listener;
    /**
     * Null until setCurrentLocation is called.
     */
    private Location mCurrentLocation;

    public Location getCurrentLocation() {
        return mCurrentLocation;
    }

    public void setCurrentLocation(Location currentLocation) {
        mCurrentLocation = currentLocation;
    }

    public void setListener(OnShootingMapListener listener) {
        this.listener = listener;
    }

    /**
     * Only the activity is assigned before initMap, so the listener and current location are still
     * null there.
     */
    public ShootingMap(AppCompatActivity activity, int mapType) {
        this.activity = activity;
        initMap(mapType);
    }

    protected abstract void initMap(int mapType);

    public abstract void initCluster(List<ShootingModel> shootingModels);

    public abstract void showMarksInMapWithAnimate();

    public abstract void showMarksInMap();

    public abstract void animateCameraCurrent();

    public abstract void clearMap();

    public abstract void refreshSingleMarkerWithZoom(int index, double latitude, double longitude);

    public abstract void refreshSingleMarkerWithoutZoom(int index);

    public abstract void showMarkWithMinDistance(double latitude, double longitude);

    public interface OnShootingMapListener {
        void onMarkerClick(double x, double y, int order);

        void onMapReady();

        void onMapClick();
    }

}
