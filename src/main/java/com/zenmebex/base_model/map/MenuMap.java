/*
 * Base class for the menu screen map. It holds the current and device locations and two listeners,
 * and declares the operations subclasses provide for device, history, shooting and place markers.
 * setMyLocation pushes each update to the click listener. clearMapObject takes a ClusterType to
 * choose which group to remove. The static helpers convert a radius into a zoom level and a pixel
 * width.
 */
package com.zenmebex.base_model.map;

import android.location.Location;

import androidx.appcompat.app.AppCompatActivity;

import com.zenmebex.base_model.database.SFObjectProfile;
import com.zenmebex.base_model.model.PeopleModel;
import com.zenmebex.base_model.model.ShootingModel;
import com.zenmebex.base_model.util.LocalLatLng;

import java.util.List;
import java.util.Map;

public abstract class MenuMap {
    public static final int ZOOM_MIN_DISTANCE = 250;
    public static final int ZOOM_PADDING = 100;
    protected AppCompatActivity activity;
    protected float currentProgress;
    protected OnMapClickListener onMapClickListener;
    private LocalLatLng mCurrentLatLng;
    private Location mMyLocation;
    protected OnMapLoadListener onMapLoadListener;
    /**
     * Neither flag is assigned in this class, so both read false unless a subclass sets them.
     * isMapLoaded reports only mapLoaded.
     */
    protected boolean mapLoaded;
    protected boolean mapReady;

    public LocalLatLng getCurrentLatLng() {
        return mCurrentLatLng;
    }

    public Location getMyLocation() {
        return mMyLocation;
    }

    public boolean isMapLoaded() {
        return mapLoaded;
    }

    public void setCurrentLatLng(double latitude, double longitude) {
        mCurrentLatLng = new LocalLatLng(latitude, longitude);
    }

    /**
     * The field is stored before the listener is called, so the listener sees the new value
     * through getMyLocation. The value is passed on even when it is null.
     */
    public void setMyLocation(Location myLocation) {
        mMyLocation = myLocation;
        if (onMapClickListener != null) {
            onMapClickListener.onLocationUpdate(myLocation);
        }
    }

    public void setOnMapClickListener(OnMapClickListener onMapClickListener) {
        this.onMapClickListener = onMapClickListener;
    }

    public void setOnMapLoadListener(OnMapLoadListener onMapLoadListener) {
        this.onMapLoadListener = onMapLoadListener;
    }

    protected abstract void initMap(int mapType);

    /**
     * currentProgress is set before initMap runs. Neither listener has been set by a caller yet at
     * that point.
     */
    public MenuMap(AppCompatActivity activity, int mapType, float currentProgress, PeopleModel peopleModel) {
        this.activity = activity;
        this.currentProgress = currentProgress;
        initMap(mapType);
    }

    /**
     * maxZoom is clamped to 1..18 before the comparison. For example, maxZoom 0.5 becomes 1, so at
     * lat 0 with radius 500 the result is min(1, 14.29) = 1.
     */
    public static float getZoomByLatlng(float lat, float radius, float maxZoom) {
        if (maxZoom < 1) {
            maxZoom = 1;
        }
        double mapsize = 40075017 * Math.cos(Math.toRadians(lat)); // unit m, earth circumference
        // Four times the radius, twice the circle's diameter.
        double distance = radius * 2 * 2;
        double zm = maxZoom;
        if (zm > 18) {
            zm = 18;
        }
        zm = Math.min(zm, (Math.log(mapsize / distance) / Math.log(2)));
        return (float) zm;
    }

    /**
     * Uses the same formula as AddPlaceMap.getWidth. For example, radius 250 at lat 60 and zoom
     * 15: mapsize ≈ 20037508, and 250 / 20037508 × 8388608 ≈ 104.66, which rounds to 105.
     */
    public static int getWidth(float radius, double lat, float zoom) {
        double mapsize = 40075017 * Math.cos(Math.toRadians(lat)); // unit m, earth circumference
        double scale = radius / mapsize;
        double pxWidth = 256 * Math.pow(2, zoom);
        double distance = scale * pxWidth;
        return (int) Math.round(distance);
    }

    /**
     * Passed to clearMapObject to select which group of map objects is removed. The values match
     * the marker-click callbacks below.
     */
    public enum ClusterType {BLEDevice, HistoryLocation, Shooting, Place}

    public interface OnMapLoadListener {
        void mapLoaded();
    }

    /**
     * Only onLocationUpdate is fired from this class, in setMyLocation. The other callbacks are
     * left to subclasses.
     */
    public interface OnMapClickListener {
        void onHistoryLocationMarkerClick(int position);

        void onShootingMarkerClick(double startLat, double startLng, int position);

        void onBLEDeviceMarkerClick(SFObjectProfile sfObjectProfile);

        void onMapLongClick(double latitude, double longitude);

        void onLocationUpdate(Location location);

        void onMapClick();

        void onSelectedPlaceMarkerClicked();
    }

    public abstract void addBLEDeviceOnMap(SFObjectProfile sfObjectProfile);

    public abstract void refreshPlaceMarkerWithZoom(double lat, double lng);

    public abstract void locateCurrentLocation();

    public abstract void switchMapStyle();

    public abstract void refreshBLEDeviceConnect(boolean isConnected);

    public abstract void refreshBLEDeviceMarkerWithoutZoom();

    public abstract void refreshBLEDeviceMarkerWithZoom(String deviceId);

    public abstract void refreshShootingSingleMarkerWithoutZoom();

    public abstract void refreshShootingSingleMarkerWithZoom(int index, double latitude, double longitude);

    public abstract void addHistoryLocation(boolean move, int startIndex, Map<Integer, Map<String, Double>> locationHistoryDataMap);

    public abstract void refreshLocation(Location lastKnownLocation);

    public abstract void addShootingData(List<ShootingModel> list, Location currentLocation, int colorMode);

    public abstract void addSelectedPlaceMarker(double x, double y);

    public abstract void clearMapObject(ClusterType type);

    public abstract void zoomMap(double longitude, double latitude);

    public void removeMapReadyListener(OnMapLoadListener listener) {

    }
}
