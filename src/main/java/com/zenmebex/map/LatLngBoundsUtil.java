/*
 * Builds map bounds that enclose given points plus a square margin measured in meters. Both
 * methods take the center of the points' box and offset it by the padding to the north-east and
 * south-west on a spherical model. They then widen the box so it also includes those two corners.
 */
package com.zenmebex.map;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

public class LatLngBoundsUtil {

    /**
     * Radius in meters used to convert metric offsets into degrees.
     */
    protected static final double EARTH_RADIUS = 6366198;

    public static LatLngBounds boundsBetween(LatLng latLng1, LatLng latLng2, int metersPadding) {
        LatLngBounds bounds = null;
        // Null only when both points are null; if just one is null, the other alone sets the
        // center.
        if (latLng1 == null && latLng2 == null) {
            return bounds;
        }

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        if (latLng1 != null) {
            builder.include(latLng1);
        }
        if (latLng2 != null) {
            builder.include(latLng2);
        }


        // The margin is laid around the center, not the edges, so points farther apart than the
        // padding get no extra room.
        LatLng center = builder.build().getCenter();
        LatLng northeast = offsetLatLng(center, metersPadding, metersPadding);
        LatLng southwest = offsetLatLng(center, -metersPadding, -metersPadding);

        builder.include(southwest);
        builder.include(northeast);

        bounds = builder.build();
        return bounds;
    }

    public static LatLngBounds boundsAround(List<LatLng> latLngList, int metersPadding) {
        LatLngBounds bounds = null;
        // Null only for a null list.
        if (latLngList == null) {
            return bounds;
        }

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng item : latLngList) {
            builder.include(item);
        }


        LatLng center = builder.build().getCenter();
        LatLng northeast = offsetLatLng(center, metersPadding, metersPadding);
        LatLng southwest = offsetLatLng(center, -metersPadding, -metersPadding);

        builder.include(southwest);
        builder.include(northeast);

        bounds = builder.build();
        return bounds;
    }

    /**
     * Arc length over the radius gives radians. Example: 1000 m / 6366198 m ≈ 0.000157 rad ≈
     * 0.009°.
     */
    protected static double metersToLatDegrees(double distance) {
        return Math.toDegrees(distance / EARTH_RADIUS);
    }

    /**
     * A degree of longitude shrinks with cos(latitude), so at 60° the same 1000 m gives about
     * 0.018°.
     */
    protected static double metersToLngDegrees(double distance, double lat) {
        return Math.toDegrees(distance / (EARTH_RADIUS * Math.cos(Math.toRadians(lat))));
    }

    private static LatLng offsetLatLng(LatLng latLng, double metersNorth, double metersEast) {
        double east = metersToLngDegrees(metersEast, latLng.latitude);
        double north = metersToLatDegrees(metersNorth);
        // Positive meters move north and east, negative ones south and west.
        return new LatLng(latLng.latitude + north, latLng.longitude + east);
    }

}
