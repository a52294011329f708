package com.zenmebex.map;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;
import com.zenmebex.base_model.LocationChangedManager;
import com.zenmebex.base_model.util.CoordinateTransformUtil;

import log.Logger;

/**
 * Continuous locator on the fused provider: between start() and stop() each fix, converted to map
 * coordinates like GoogleOnceLocationManager's, goes to the listener on the main thread.
 */
public class GoogleLocationChangedManager extends LocationChangedManager {

    private static final String TAG = "LocationChangedManager";

    private final Context context;
    private FusedLocationProviderClient locationClient;

    private final LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(@NonNull LocationResult locationResult) {
            Location location = locationResult.getLastLocation();
            if (location != null && listener != null) {
                listener.onLocationChanged(CoordinateTransformUtil.setLocationToGcj02(location));
            }
        }
    };

    public GoogleLocationChangedManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Needs fine or coarse permission; without either nothing is requested.
     */
    @Override
    @SuppressLint("MissingPermission")
    public void start() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Logger.error(TAG, "no location permission, updates not requested");
            return;
        }
        locationClient = LocationServices.getFusedLocationProviderClient(context);
        LocationRequest locationRequest = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 5000)
                .setMinUpdateIntervalMillis(1000)
                .build();
        locationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
    }

    @Override
    public void stop() {
        if (locationClient != null) {
            locationClient.removeLocationUpdates(locationCallback);
            locationClient = null;
        }
    }
}
