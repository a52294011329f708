/*
 * Stand-in for the Google Play services location host (fused location and geofencing, which do
 * not run here). ShadowLocationServices hands out its clients. It plays the device's side: the
 * last known fix and new fixes (setLastLocation, deliver) and geofence transitions (enter), sent
 * the way Play services sends them, so the app's own callbacks and receivers get them.
 */
package gmshost;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LastLocationRequest;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public final class LocationHost {

    private static Location lastLocation;
    private static int lastLocationRequests;
    private static final Map<LocationCallback, Looper> UPDATES = new LinkedHashMap<>();
    private static final Map<String, Geofence> GEOFENCES = new LinkedHashMap<>();
    private static PendingIntent geofenceIntent;

    private LocationHost() {
    }

    public static synchronized void reset() {
        lastLocation = null;
        lastLocationRequests = 0;
        UPDATES.clear();
        GEOFENCES.clear();
        geofenceIntent = null;
    }

    /** The fix getLastLocation answers with (null: none known). */
    public static synchronized void setLastLocation(Location location) {
        lastLocation = location;
    }

    /** How often the last known fix was asked for. */
    public static synchronized int lastLocationRequests() {
        return lastLocationRequests;
    }

    public static synchronized int locationUpdateRequests() {
        return UPDATES.size();
    }

    public static synchronized List<String> geofenceIds() {
        return new ArrayList<>(GEOFENCES.keySet());
    }

    /** A new fix: becomes the last known one and goes to every update callback on its looper. */
    public static void deliver(Location location) {
        Map<LocationCallback, Looper> callbacks;
        synchronized (LocationHost.class) {
            lastLocation = location;
            callbacks = new LinkedHashMap<>(UPDATES);
        }
        LocationResult result = LocationResult.create(Collections.singletonList(location));
        for (Map.Entry<LocationCallback, Looper> entry : callbacks.entrySet()) {
            new Handler(entry.getValue()).post(() -> entry.getKey().onLocationResult(result));
        }
    }

    /** The phone entered the geofence: the registered PendingIntent is sent as Play services does. */
    public static void enter(Context context, String geofenceId, Location where) throws PendingIntent.CanceledException {
        Geofence geofence;
        PendingIntent pendingIntent;
        synchronized (LocationHost.class) {
            geofence = GEOFENCES.get(geofenceId);
            pendingIntent = geofenceIntent;
        }
        if (geofence == null || pendingIntent == null) {
            throw new IllegalStateException("no geofence " + geofenceId);
        }
        Parcel parcel = Parcel.obtain();
        ((Parcelable) geofence).writeToParcel(parcel, 0);
        ArrayList<byte[]> geofences = new ArrayList<>();
        geofences.add(parcel.marshall());
        parcel.recycle();
        Intent event = new Intent()
                .putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_ENTER)
                .putExtra("com.google.android.location.intent.extra.geofence_list", geofences)
                .putExtra("com.google.android.location.intent.extra.triggering_location", where);
        pendingIntent.send(context, 0, event);
    }

    static final FusedLocationProviderClient FUSED = new FusedLocationProviderClient() {
        @Override
        public Task<Location> getLastLocation() {
            synchronized (LocationHost.class) {
                lastLocationRequests++;
                return Tasks.forResult(lastLocation);
            }
        }

        @Override
        public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
            synchronized (LocationHost.class) {
                UPDATES.put(callback, looper != null ? looper : Looper.myLooper());
            }
            return Tasks.forResult(null);
        }

        @Override
        public Task<Void> removeLocationUpdates(LocationCallback callback) {
            synchronized (LocationHost.class) {
                UPDATES.remove(callback);
            }
            return Tasks.forResult(null);
        }

        @Override
        public Task<Void> flushLocations() {
            return Tasks.forResult(null);
        }

        @Override
        public Task<Location> getCurrentLocation(int priority, CancellationToken token) {
            return getLastLocation();
        }

        @Override
        public Task<Location> getCurrentLocation(CurrentLocationRequest request, CancellationToken token) {
            return getLastLocation();
        }

        @Override
        public Task<Location> getLastLocation(LastLocationRequest request) {
            return getLastLocation();
        }

        @Override
        public Task<LocationAvailability> getLocationAvailability() {
            throw new UnsupportedOperationException("getLocationAvailability");
        }

        @Override
        public Task<Void> removeLocationUpdates(PendingIntent pendingIntent) {
            throw new UnsupportedOperationException("location updates by PendingIntent");
        }

        @Override
        public Task<Void> removeLocationUpdates(LocationListener listener) {
            throw new UnsupportedOperationException("location updates to a LocationListener");
        }

        @Override
        public Task<Void> requestLocationUpdates(LocationRequest request, PendingIntent pendingIntent) {
            throw new UnsupportedOperationException("location updates by PendingIntent");
        }

        @Override
        public Task<Void> requestLocationUpdates(LocationRequest request, LocationListener listener, Looper looper) {
            throw new UnsupportedOperationException("location updates to a LocationListener");
        }

        @Override
        public Task<Void> requestLocationUpdates(LocationRequest request, Executor executor, LocationCallback callback) {
            throw new UnsupportedOperationException("location updates on an Executor");
        }

        @Override
        public Task<Void> requestLocationUpdates(LocationRequest request, Executor executor, LocationListener listener) {
            throw new UnsupportedOperationException("location updates on an Executor");
        }

        @Override
        public Task<Void> setMockLocation(Location location) {
            throw new UnsupportedOperationException("setMockLocation");
        }

        @Override
        public Task<Void> setMockMode(boolean mockMode) {
            throw new UnsupportedOperationException("setMockMode");
        }

        @Override
        public ApiKey<Api.ApiOptions.NoOptions> getApiKey() {
            throw new UnsupportedOperationException("getApiKey");
        }
    };

    static final GeofencingClient GEOFENCING = new GeofencingClient() {
        @Override
        public Task<Void> addGeofences(GeofencingRequest request, PendingIntent pendingIntent) {
            synchronized (LocationHost.class) {
                for (Geofence geofence : request.getGeofences()) {
                    GEOFENCES.put(geofence.getRequestId(), geofence);
                }
                geofenceIntent = pendingIntent;
            }
            return Tasks.forResult(null);
        }

        @Override
        public Task<Void> removeGeofences(PendingIntent pendingIntent) {
            synchronized (LocationHost.class) {
                GEOFENCES.clear();
            }
            return Tasks.forResult(null);
        }

        @Override
        public Task<Void> removeGeofences(List<String> ids) {
            synchronized (LocationHost.class) {
                GEOFENCES.keySet().removeAll(ids);
            }
            return Tasks.forResult(null);
        }

        @Override
        public ApiKey<Api.ApiOptions.NoOptions> getApiKey() {
            throw new UnsupportedOperationException("getApiKey");
        }
    };
}
