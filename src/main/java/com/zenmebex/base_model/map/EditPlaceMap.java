/*
 * Base class for a map screen that edits an existing place. The constructor takes the current
 * coordinates directly and keeps the image view, progress value and people model before calling
 * initMap. Subclasses implement camera and radius actions and report map clicks and camera idle
 * through the listener. The static helpers convert a radius into a zoom level and an on-screen
 * width.
 */
package com.zenmebex.base_model.map;

import android.content.res.Resources;
import android.location.Location;
import android.util.TypedValue;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenmebex.base_model.model.PeopleModel;
import com.zenmebex.base_model.util.LocalLatLng;

public abstract class EditPlaceMap {
    protected ImageView imageView;
    protected float currentProgress;
    protected PeopleModel peopleModel;
    protected AppCompatActivity activity;
    /**
     * The constructor stores the caller's LocalLatLng object itself, while setCurrentLatLng
     * replaces it with a new one.
     */
    private LocalLatLng mCurrentLatLng;
    /**
     * Not derived from the people model here, so it is null until setMyLocation is called.
     */
    private Location mMyLocation;
    protected OnEditPlaceMapClickListener listener;

    public LocalLatLng getCurrentLatLng() {
        return mCurrentLatLng;
    }

    public void setCurrentLatLng(double latitude, double longitude) {
        mCurrentLatLng = new LocalLatLng(latitude, longitude);
    }

    public void setCurrentProgress(float currentProgress) {
        this.currentProgress = currentProgress;
    }

    public void setListener(OnEditPlaceMapClickListener listener) {
        this.listener = listener;
    }

    public interface OnEditPlaceMapClickListener {
        void onMapClick();

        void onCameraIdle();
    }

    protected abstract void initMap(int mapType);

    /**
     * All fields above, including mCurrentLatLng, are assigned before initMap runs. The listener
     * can only be set after construction unless initMap sets it.
     */
    public EditPlaceMap(AppCompatActivity activity, int mapType, float currentProgress, LocalLatLng localLatLng, ImageView imageView, PeopleModel peopleModel) {
        this.activity = activity;
        this.currentProgress = currentProgress;
        this.imageView = imageView;
        this.mCurrentLatLng = localLatLng;
        this.peopleModel = peopleModel;
        initMap(mapType);
    }

    public abstract void mapLocatorClick();

    public abstract void changeRadius();

    public abstract void changeZoom();

    public abstract void animateCameraWithoutZoom(double latitude, double longitude);

    /**
     * For example, 24 dp at density 1.5 gives 36 px.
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
     * maxZoom is first clamped to the range 1..18. Example at lat 45 with radius 1000: mapsize is
     * about 28337, km, hmm, about 28337 km, distance is 4000 m, and log2(7084) ≈ 12.79.
     */
    public static float getZoomByLatlng(float lat, float radius, float maxZoom) {
        if (maxZoom < 1) {
            maxZoom = 1;
        }
        double mapsize = EARTH_RADIUS * Math.cos(Math.toRadians(lat)); // unit m
        double distance = radius * 2 * 2;
        double zm = maxZoom;
        if (zm > 18) {
            zm = 18;
        }
        zm = Math.min(zm, (Math.log(mapsize / distance) / Math.log(2)));
        return (float) zm;
    }

    /**
     * Converts the radius into a pixel width at the given zoom. For example, radius 1000 at lat 0
     * and zoom 10 gives 1000 / 40075017 × 262144 ≈ 6.54, which rounds to 7.
     */
    public static int getWidth(float radius, double lat, float zoom) {
        double mapsize = EARTH_RADIUS * Math.cos(Math.toRadians(lat)); // unit m
        double scale = radius / mapsize;
        double pxWidth = GLOBE_WIDTH * Math.pow(2, zoom);
        double distance = scale * pxWidth;
        return (int) Math.round(distance);
    }


    public Location getMyLocation() {
        return mMyLocation;
    }

    public void setMyLocation(Location myLocation) {
        mMyLocation = myLocation;
    }
}
