/*
 * Base class for a map screen where a location is picked around a point. The constructor stores
 * the activity, image view, progress value and people model, derives a starting device location
 * from the model's saved coordinates, and then passes the map type to the subclass's initMap.
 * Subclasses implement the camera and radius actions and report position changes and camera idle
 * through the listener. The static helpers turn a radius in metres into a zoom level and into an
 * on-screen width.
 */
package com.zenmebex.base_model.map;

import android.content.res.Resources;
import android.location.Location;
import android.util.TypedValue;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenmebex.base_model.model.PeopleModel;
import com.zenmebex.base_model.util.LocalLatLng;

public abstract class AddPlaceMap {
    protected ImageView imageView;
    protected PeopleModel peopleModel;
    protected float currentProgress;
    protected AppCompatActivity activity;
    /**
     * Stays null until setCurrentLatLng runs, and each call to that setter stores a new object, so
     * a value returned earlier by getCurrentLatLng keeps its old coordinates.
     */
    private LocalLatLng mCurrentLatLng;
    private Location mMyLocation;
    protected OnAddPlaceMapClickListener listener;

    public LocalLatLng getCurrentLatLng() {
        return mCurrentLatLng;
    }

    public float getCurrentProgress() {
        return currentProgress;
    }

    public Location getMyLocation() {
        return mMyLocation;
    }

    public void setCurrentLatLng(double latitude, double longitude) {
        mCurrentLatLng = new LocalLatLng(latitude, longitude);
    }

    public void setCurrentProgress(float currentProgress) {
        this.currentProgress = currentProgress;
    }

    public void setListener(OnAddPlaceMapClickListener listener) {
        this.listener = listener;
    }

    public void setMyLocation(Location mMyLocation) {
        this.mMyLocation = mMyLocation;
    }

    public interface OnAddPlaceMapClickListener {
        void onLocationChange(LocalLatLng localLatLng);

        void onCameraIdle();
    }

    protected abstract void initMap(int mapType);

    /**
     * initMap is called from this constructor, so every field assigned above is already set when
     * the subclass reads it. Fields declared in the subclass itself are not yet initialised at
     * that point, and listener is still null unless initMap sets it.
     */
    public AddPlaceMap(AppCompatActivity activity, int mapType, ImageView imageView, float currentProgress, PeopleModel peopleModel) {
        this.activity = activity;
        this.imageView = imageView;
        this.currentProgress = currentProgress;
        this.peopleModel = peopleModel;
        // If there is no people model, or it has no saved location, mMyLocation stays null until
        // setMyLocation is called.
        if (peopleModel != null && peopleModel.getLocation() != null) {
            Location location = new Location("place");
            location.setLatitude(peopleModel.getLocation().getLa());
            location.setLongitude(peopleModel.getLocation().getLo());
            mMyLocation = location;
        }
        initMap(mapType);
    }

    public abstract void mapLocatorClick();

    public abstract void changeRadius();

    public abstract void changeZoom();

    public abstract void animateCameraWithoutZoom(double latitude, double longitude);

    /**
     * Multiplies a dp value by the display density; for example, 10 dp on a screen with density 2
     * gives 20 px.
     */
    public static float dipToPx(Resources resources, float dpi) {
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dpi,
                resources.getDisplayMetrics()
        );
    }

    //得到地图的级别
    private static final int GLOBE_WIDTH = 256; // a constant in Google's map projection
    private static final double EARTH_RADIUS = 40075017; // unit m, 地球周长 = 2π*R

    /**
     * maxZoom is clamped to 1..18, but the computed level has no lower bound, so a large radius
     * can give a zoom below 1. Example at lat 0 with radius 500: mapsize is 40075017, distance is
     * 2000, and log2(20037.5) ≈ 14.29, so 14.29 is returned when maxZoom is 18. A radius of 0
     * makes the log infinite, so the clamped maxZoom is returned.
     */
    public static float getZoomByLatlng(float lat, float radius, float maxZoom) {
        if (maxZoom < 1) {
            maxZoom = 1;
        }
        double mapsize = EARTH_RADIUS * Math.cos(Math.toRadians(lat)); // unit m
        // Four times the radius, which is twice the circle's diameter.
        double distance = radius * 2 * 2;
        double zm = maxZoom;
        if (zm > 18) {
            zm = 18;
        }
        zm = Math.min(zm, (Math.log(mapsize / distance) / Math.log(2)));
        return (float) zm;
    }

    /**
     * Example with radius 500, lat 0 and zoom 14: 500 / 40075017 × 256 × 2^14 ≈ 52.33, which
     * rounds to 52.
     */
    public static int getWidth(float radius, double lat, float zoom) {
        double mapsize = EARTH_RADIUS * Math.cos(Math.toRadians(lat)); // unit m
        double scale = radius / mapsize;
        double pxWidth = GLOBE_WIDTH * Math.pow(2, zoom);
        double distance = scale * pxWidth;
        return (int) Math.round(distance);
    }

}
