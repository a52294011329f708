package com.zenmebex.base_model.util;

import com.zenmebex.base_model.map.PlaceDetailMap;

/**
 * A point in degrees, latitude first, with the map zoom to show it at.
 */
public class LocalLatLng {
    private final double latitude;
    private final double longitude;
    private double zoom;

    public LocalLatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getZoom() {
        return zoom;
    }

    public void setZoom(double zoom) {
        this.zoom = zoom;
    }

    /**
     * The zoom at which a circle of radius metres around this point fits the map, at most 18.
     */
    public void setZoomByRadius(double radius) {
        this.zoom = PlaceDetailMap.getZoom((float) latitude, (float) radius, 18);
    }
}
