/*
 * Base class for a map that shows one place. It stores the place model and a Location object for
 * the subclass to fill, calls initMap, and leaves camera movement to subclasses. getZoom converts
 * a radius into a zoom level.
 */
package com.zenmebex.base_model.map;

import android.location.Location;

import androidx.appcompat.app.AppCompatActivity;

import com.zenmebex.base_model.model.PlacesModel;

public abstract class PlaceDetailMap {
    protected PlacesModel mPlaceModel;
    /**
     * Field initialisers run before the constructor body, so this object already exists when
     * initMap runs. Its coordinates stay 0 until a subclass sets them.
     */
    protected Location mPlaceLocation = new Location("placeLocation");
    protected AppCompatActivity activity;
    protected OnPlaceDetailMapListener listener;

    public void setListener(OnPlaceDetailMapListener listener) {
        this.listener = listener;
    }

    protected abstract void initMap(int mapType);

    public abstract void moveCamera();

    /**
     * The place model is assigned before initMap, so initMap can read it.
     */
    public PlaceDetailMap(AppCompatActivity activity, int mapType, PlacesModel placeModel) {
        this.mPlaceModel = placeModel;
        this.activity = activity;
        initMap(mapType);
    }

    /**
     * Uses the same formula as MenuMap.getZoomByLatlng. For example, lat 0 with radius 100:
     * distance is 400, and log2(40075017 / 400) ≈ 16.61. With maxZoom 20, the clamp gives 18, so
     * 16.61 is returned.
     */
    public static float getZoom(float lat, float radius, float maxZoom) {
        if (maxZoom < 1) {
            maxZoom = 1;
        }
        double mapsize = 40075017 * Math.cos(Math.toRadians(lat)); // unit m, earth circumference
        double distance = radius * 2 * 2;
        double zm = maxZoom;
        if (zm > 18) {
            zm = 18;
        }
        zm = Math.min(zm, (Math.log(mapsize / distance) / Math.log(2)));
        return (float) zm;
    }

    public interface OnPlaceDetailMapListener {
        void onMapClick();
    }
}
