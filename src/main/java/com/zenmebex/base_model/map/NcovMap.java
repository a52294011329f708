/*
 * Base class for a map showing NcovModel data. The constructor stores the activity and calls
 * initMap. Subclasses build clusters, add or remove a geo layer from a file, show medical and
 * isolation markers, and move to single markers. Marker clicks, readiness and map clicks reach the
 * listener. MoveCallback gives the callback variant of the marker refresh a finish hook.
 */
package com.zenmebex.base_model.map;

import android.location.Location;

import androidx.appcompat.app.AppCompatActivity;

import com.zenmebex.base_model.model.NcovModel;

import java.io.File;
import java.util.List;

public abstract class NcovMap {
    protected OnNcovMapListener listener;
    /**
     * Null until setCurrentLocation is called.
     */
    private Location mCurrentLocation;
    /**
     * Has the same type as the callback argument of refreshSingleMarkerWithZoomAndCallback, and is
     * not assigned in this class.
     */
    protected MoveCallback callbackListener;
    protected AppCompatActivity activity;

    public interface OnNcovMapListener {
        /**
         * Unlike the other map listeners, this one also passes a string array snippet with the
         * coordinates and the order.
         */
        void onMarkerClick(double x, double y, String[] snippet, int order);

        void onMapReady();

        void onMapClick();
    }

    public Location getCurrentLocation() {
        return mCurrentLocation;
    }

    public void setCurrentLocation(Location currentLocation) {
        mCurrentLocation = currentLocation;
    }

    public void setListener(OnNcovMapListener listener) {
        this.listener = listener;
    }

    /**
     * Only the activity is assigned before initMap runs, so the listener and current location are
     * still null there.
     */
    public NcovMap(AppCompatActivity activity, int mapType) {
        this.activity = activity;
        initMap(mapType);
    }

    protected abstract void initMap(int mapType);

    public abstract void initCluster(List<NcovModel> models);

    public abstract void addGeoLayer(File file);

    public abstract void removeGeoLayer();

    public abstract void refreshMarks();

    public abstract void showMarksInMapWithAnimate();

    public abstract void showVirusMarksInMap();

    public abstract void animateCameraCurrent();

    public abstract void clearMap();

    public abstract void showMedicalMarker(List<NcovModel> models);

    public abstract void showIsolationMarker(List<NcovModel> models);

    public interface MoveCallback {
        void onFinish();
    }

    public abstract void refreshSingleMarkerWithZoom(int index, double latitude, double longtitude);

    public abstract void refreshSingleMarkerWithZoomAndCallback(int index, double latitude, double longtitude, MoveCallback callback);

    public abstract void refreshSingleMarkerWithoutZoom(int index);

    public abstract void showMarkWithMinDistance(double latitude, double longtitude);

}
