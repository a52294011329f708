/*
 * Fetches one device location through the fused location provider and hands it on once. start()
 * creates the client and asks for the last known location. When permission is granted and a fix
 * arrives, the fix is converted with CoordinateTransformUtil, copied, stored in LocationHolder and
 * passed to locationListener. The client field is shared state: handleLocation and stop() both
 * null it, so a later start() must create it again.
 */
package com.zenmebex.map;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.zenmebex.base_model.BaseOnceLocationManager;
import com.zenmebex.base_model.util.CoordinateTransformUtil;

import log.Logger;

public class GoogleOnceLocationManager extends BaseOnceLocationManager {

    private static final String TAG = "OnceLocationManager";

    /**
     * Set by initLocationClient and cleared by releaseLocationClient; requestLastLocation does
     * nothing while it is null.
     */
    private FusedLocationProviderClient locationClient;

    public GoogleOnceLocationManager(Context context) {
        super(context);
    }

    @Override
    public void start() {
        initLocationClient();
        startLocating();
    }

    @Override
    public void stop() {
        releaseLocationClient();
    }

    private void initLocationClient() {
        locationClient = LocationServices.getFusedLocationProviderClient(this.context);
    }

    private void startLocating() {
        requestLastLocation();
    }

    private void requestLastLocation() {
        if (locationClient != null) {

            // Either fine or coarse permission is enough; with neither granted no request is made
            // and the listener is never called.
            if (ContextCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                Task<Location> task = locationClient.getLastLocation();
                // The success callback runs later. A null location is only logged, so in that case
                // the listener is not called and the client is not released here.
                task.addOnSuccessListener(location -> {
                    Logger.error(TAG, "Google Map Location = " + (location == null ? null : location.toString()));
                    if (location != null) {
                        // 地图坐标转换
                        Location gcj02Location = CoordinateTransformUtil.setLocationToGcj02(location);
                        handleLocation(gcj02Location);
                    }
                });
            }

        }
    }

    private void handleLocation(Location location) {
        // A fix whose longitude or latitude is exactly 0 is dropped, but the client is still
        // released below.
        if (location != null && (location.getLongitude() != 0 && location.getLatitude() != 0)) {

            // The copy keeps only altitude, position, accuracy, speed and time, and carries the
            // GPS provider name whatever its real source.
            Location copy = new Location(LocationManager.GPS_PROVIDER);
            copy.setAltitude(location.getAltitude());
            copy.setLongitude(location.getLongitude());
            copy.setLatitude(location.getLatitude());
            copy.setAccuracy(location.getAccuracy());
            copy.setSpeed(location.getSpeed());
            copy.setTime(location.getTime());
            LocationHolder.getInstance().setLocation(copy);

            if (locationListener != null)
                locationListener.setLocationListener(copy);
        }
        // Runs whether or not the location was accepted, so each start() delivers at most one
        // location.
        releaseLocationClient();
    }


    private void releaseLocationClient() {
        locationClient = null;
    }

}
