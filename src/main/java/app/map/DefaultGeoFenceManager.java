package app.map;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.zenmebex.base_model.map.GeoFenceManager;
import com.zenmebex.base_model.model.PlacesModel;
import com.zenmebex.map.geofence.GoogleGeoFenceReceiver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import log.Logger;

/**
 * Geofences on Play services: one circular fence per place, keyed by its sfPlaceId, watching
 * enter and exit. Transitions are broadcast to GoogleGeoFenceReceiver.
 */
public class DefaultGeoFenceManager extends GeoFenceManager {
    private static final String TAG = "GeoFenceManagerImpl";

    private final Context context;
    private final GeofencingClient geofencingClient;
    private PendingIntent geofencePendingIntent;

    public DefaultGeoFenceManager(Context context) {
        this.context = context.getApplicationContext();
        geofencingClient = LocationServices.getGeofencingClient(this.context);
    }

    @Override
    public void addGeoFence(PlacesModel placesModel) {
        addGeofenceList(Collections.singletonList(placesModel));
    }

    /**
     * Places without a location are left out. Needs fine location permission; without it nothing
     * is added. A place the phone is already inside reports an enter right away.
     */
    @Override
    @SuppressLint("MissingPermission")
    public void addGeofenceList(List<PlacesModel> modelList) {
        List<Geofence> geofences = new ArrayList<>();
        for (PlacesModel place : modelList) {
            if (place.getLocation() == null) {
                continue;
            }
            geofences.add(new Geofence.Builder()
                    .setRequestId(place.getSfPlaceId())
                    .setCircularRegion(place.getLocation().getLa(), place.getLocation().getLo(), (float) place.getRadius())
                    .setExpirationDuration(Geofence.NEVER_EXPIRE)
                    .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT)
                    .build());
        }
        if (geofences.isEmpty()) {
            return;
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Logger.error(TAG, "no fine location permission, " + geofences.size() + " geofences not added");
            return;
        }
        GeofencingRequest request = new GeofencingRequest.Builder()
                .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
                .addGeofences(geofences)
                .build();
        geofencingClient.addGeofences(request, getGeofencePendingIntent())
                .addOnSuccessListener(unused -> Logger.error(TAG, "added " + geofences.size() + " geofences"))
                .addOnFailureListener(e -> Logger.error(TAG, "add geofences failed " + e.toString()));
    }

    @Override
    public void removeGeofences() {
        geofencingClient.removeGeofences(getGeofencePendingIntent())
                .addOnFailureListener(e -> Logger.error(TAG, "remove geofences failed " + e.toString()));
    }

    @Override
    public void removeGeofences(String id) {
        geofencingClient.removeGeofences(Collections.singletonList(id))
                .addOnFailureListener(e -> Logger.error(TAG, "remove geofence " + id + " failed " + e.toString()));
    }

    /**
     * One PendingIntent for all fences, so removeGeofences() drops them together. It is mutable
     * because Play services adds the event to it.
     */
    private PendingIntent getGeofencePendingIntent() {
        if (geofencePendingIntent == null) {
            int flags = PendingIntent.FLAG_UPDATE_CURRENT;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                flags |= PendingIntent.FLAG_MUTABLE;
            }
            geofencePendingIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, GoogleGeoFenceReceiver.class), flags);
        }
        return geofencePendingIntent;
    }
}
