/*
 * Base class for shooting markers drawn onto a map object that already exists. It takes a Context
 * and a BaseMap instead of an activity and a map type. The constructor stores the context, then
 * passes the map to init. Subclasses build clusters and show or refresh markers, and report marker
 * clicks and map clicks through the listener.
 */
package com.zenmebex.base_model.map;

import android.content.Context;
import android.location.Location;

import com.zenmebex.base_model.model.ShootingModel;

import java.util.List;

public abstract class ShootingViewMap {
    private Location mCurrentLocation;
    protected OnShootingMapListener listener;
    protected Context context;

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
     * Receives the map through the raw BaseMap type, so getMap yields Object.
     */
    protected abstract void init(BaseMap map);

    /**
     * The context is assigned before init runs; the listener and current location are still null
     * there.
     */
    public ShootingViewMap(Context activity, BaseMap map) {
        this.context = activity;
        init(map);
    }

    public abstract void initCluster(List<ShootingModel> shootingModels);

    public abstract void showMarksInMapWithAnimate();

    public abstract void showMarksInMap();

    public abstract void refreshSingleMarkerWithZoom(int index, double latitude, double longitude);

    public abstract void refreshSingleMarkerWithoutZoom(int index);

    public abstract void showMarkWithMinDistance(double latitude, double longitude);

    /**
     * Takes a click position, while the listener's onMapClick takes none.
     */
    public abstract void onMapClick(double latitude, double longitude);

    public interface OnShootingMapListener {
        void onMarkerClick(double x, double y, int order);

        void onMapClick();
    }

}
