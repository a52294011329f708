/*
 * Drives a Google map hosted in a child fragment of a caller's fragment, showing a target
 * position, the device's own location and walking or driving routes. Calls must come in order:
 * init places the SupportMapFragment, getMapAsync requests the map and builds the location client
 * and request, and onMapReady stores the map, wires map clicks and reports readiness through
 * mThingsMapCallback. Target points are converted from WGS84 to GCJ-02 before drawing. Routes are
 * fetched from the Directions API on an IO thread and drawn on the main thread, and disconnect
 * ends both location updates and any pending route request.
 */
package com.zenmebex.map.map;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.DirectionsApi;
import com.google.maps.GeoApiContext;
import com.google.maps.android.PolyUtil;
import com.google.maps.model.DirectionsResult;
import com.google.maps.model.TravelMode;
import com.zenmebex.base_model.map.ThingsMap;
import com.zenmebex.base_model.util.CoordinateTransformUtil;
import com.zenmebex.base_model.util.LocalLatLng;
import com.zenmebex.map.LatLngBoundsUtil;
import com.zenmebex.map.LocationHolder;
import com.zenmebex.map.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import log.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ThingsMapImpl extends ThingsMap implements OnMapReadyCallback {
    private static final String TAG = "ThingsMapImpl";

    /**
     * Null until onMapReady runs. The drawing methods return early or skip drawing while it is
     * null.
     */
    private GoogleMap googleMap;
    /**
     * Created in init and only read by getMapAsync, so init must run first.
     */
    private SupportMapFragment mapFragment;

    // Location services
    private FusedLocationProviderClient fusedLocationClient;
    /**
     * Built together with fusedLocationClient in getMapAsync. isMapReady reports true once both
     * exist, whether or not onMapReady has delivered the map.
     */
    private LocationRequest locationRequest;
    /**
     * Set only while updates are registered; stopLocationUpdates unregisters it and sets it to
     * null.
     */
    private LocationCallback locationCallback;

    // Reference to current target marker
    private Marker targetMarker;

    // Reference to current target circle
    private Circle targetCircle;

    // Current route overlays, replaced when a new route is drawn
    private Polyline routePolyline;
    /**
     * Endpoint markers of the last drawn route. showEndpoints removes both before adding new ones.
     */
    private Marker routeOriginMarker;
    private Marker routeDestMarker;

    /**
     * Subscription for the latest route request. Each mapRoute call overwrites it, and disconnect
     * disposes it so that a late result is not drawn.
     */
    private Disposable routeDisposable;

    @Override
    @SuppressLint("MissingPermission")
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;

        // Location layer is only touched when permission is granted
        if (hasLocationPermission()) {
            // Inside the permission check, the map's own location layer is switched off; callers
            // get the device position through mThingsMapCallback instead.
            this.googleMap.setMyLocationEnabled(false);
        }

        this.googleMap.getUiSettings().setMyLocationButtonEnabled(false);

        // Set up map click listener 
        this.googleMap.setOnMapClickListener(latLng -> {
            if (mThingsMapCallback != null) {
                // Note the argument order: longitude first, then latitude.
                mThingsMapCallback.onMapClick(latLng.longitude, latLng.latitude);
            }
        });

        // Fetch the last known location
        if (hasLocationPermission()) {
            // With permission, onMapOK fires once the last location lookup succeeds. A null
            // last location means no location is reported.
            fusedLocationClient.getLastLocation().addOnSuccessListener(location -> {
                if (location != null) {
                    // A null last location leaves mCurrLocation as it was.
                    mCurrLocation = location;
                }
                if (mThingsMapCallback != null) {
                    mThingsMapCallback.onMapOK();
                    if (location != null) {
                        mThingsMapCallback.onLocationChanged(location);
                    }
                }
            });
        } else {
            // Without permission, readiness is reported at once and no location is requested.
            if (mThingsMapCallback != null) {
                mThingsMapCallback.onMapOK();
            }
        }
    }

    /**
     * disconnect from the map.
     */
    @Override
    public void disconnect() {
        // Stop location updates
        stopLocationUpdates();

        // Cancel route disposable if exists
        if (routeDisposable != null && !routeDisposable.isDisposed()) {
            // Disposing keeps a pending Directions result from reaching drawRoute. Overlays
            // already drawn stay on the map.
            routeDisposable.dispose();
        }
    }

    @Override
    public void displayTargetCircle(Location location) {
        // Both a ready map and a location are required; otherwise the previous circle is left in
        // place.
        if (googleMap == null || location == null) return;

        // Remove existing circle
        if (targetCircle != null) {
            targetCircle.remove();
        }

        // Convert WGS84 to GCJ-02 for Google Maps
        double[] gcj02_target;
        gcj02_target = CoordinateTransformUtil.wgs84togcj02(location.getLongitude(), location.getLatitude());

        // The converter returns [lng, lat], so index 1 is the latitude. The radius below is the
        // accuracy in metres with a floor of 0.1, so an accuracy of 0 still draws a 0.1 m circle.
        LatLng center = new LatLng(gcj02_target[1], gcj02_target[0]);

        // Add new circle
        targetCircle = googleMap.addCircle(
                new CircleOptions()
                        .center(center)
                        .radius(location.getAccuracy() < 0.1 ? 0.1 : location.getAccuracy())
                        .strokeColor(Color.TRANSPARENT)
                        .strokeWidth(0f)
                        .fillColor(ContextCompat.getColor(mContext, R.color.colorAccuracyCircle))
        );
    }

    @Override
    public void displayTargetMarker(Location location) {
        try {
            if (googleMap == null || location == null) {
                return;
            }

            // Avoid creating duplicate markers; remove previous one
            if (targetMarker != null) {
                // The old marker is removed and the field cleared first, so if anything below
                // throws, no stale reference remains.
                targetMarker.remove();
                targetMarker = null;
            }

            // Convert WGS84 to GCJ-02 for Google Maps
            double[] gcj02_target;
            gcj02_target = CoordinateTransformUtil.wgs84togcj02(location.getLongitude(), location.getLatitude());
            
            LatLng latLng = new LatLng(gcj02_target[1], gcj02_target[0]); // [lng, lat]

            // The own device gets the plain locator icon and others get the green one.
            // createBitmapDescriptor returns null when both its loading paths fail, and that
            // selects the default marker below.
            BitmapDescriptor icon = createBitmapDescriptor(
                    mIsSelf ? R.drawable.map_ic_locator : R.drawable.map_ic_locator_green
            );

            if (icon != null) {
                targetMarker = googleMap.addMarker(new MarkerOptions()
                        .position(latLng)
                        .icon(icon));
            } else {
                // Fallback to default marker if custom icon fails
                targetMarker = googleMap.addMarker(new MarkerOptions()
                        .position(latLng));
            }

        } catch (Exception e) {
            // Any exception while drawing is logged rather than passed to the caller.
            Log.e(TAG, "displayTargetMarker error: " + e.getMessage(), e);
        }
    }

    @Override
    public Location getCurrLocation() {
        // Returns mCurrLocation as last written, for example by the last-location lookup in
        // onMapReady or by the update callback.
        return mCurrLocation;
    }

    @Override
    public void getMapAsync() {
        // onMapReady reads fusedLocationClient, which is assigned below. This relies on the ready
        // callback arriving after this method returns.
        mapFragment.getMapAsync(this);

        // Initialize location services
        locationRequest = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 5000)
                .setMinUpdateIntervalMillis(1000)
                .build();

        // The request above asks for high-accuracy fixes every 5000 ms and accepts them as often
        // as every 1000 ms. The client is created here from mContext.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(mContext);
    }

    @Override
    public void init(int mapFrameLayoutId, Fragment fragment, boolean isSelf, double currLatitude, double currLongitude) {
        super.init(mapFrameLayoutId, fragment, isSelf, currLatitude, currLongitude);

        // The map fragment lives in the given fragment's child fragment manager and replaces
        // whatever occupies mapFrameLayoutId; commit only schedules the transaction.
        FragmentTransaction transaction = fragment.getChildFragmentManager().beginTransaction();
        mapFragment = SupportMapFragment.newInstance();
        transaction.replace(mapFrameLayoutId, mapFragment);
        transaction.commit();
    }

    @Override
    public boolean isMapReady() {
        // True once getMapAsync has built the location client and request. It does not check that
        // googleMap has been delivered.
        return fusedLocationClient != null && locationRequest != null;
    }

    @Override
    public GoogleMap getMap() {
        // Null until onMapReady has run.
        return googleMap;
    }

    @Override
    public void mapRoute(LocalLatLng currLocalLatLng, LocalLatLng targetLocalLatLng, boolean isDriving) {
        // Convert WGS84 to GCJ-02 for Google Maps routing
        double[] gcj02_current;
        double[] gcj02_target;
        
        // LocalLatLng values are treated as WGS84 and converted the same way as the target marker,
        // so route endpoints line up with it.
        gcj02_current = CoordinateTransformUtil.wgs84togcj02(currLocalLatLng.getLongitude(), currLocalLatLng.getLatitude());
        gcj02_target = CoordinateTransformUtil.wgs84togcj02(targetLocalLatLng.getLongitude(), targetLocalLatLng.getLatitude());

        com.google.maps.model.LatLng origin = new com.google.maps.model.LatLng(gcj02_current[1], gcj02_current[0]);
        com.google.maps.model.LatLng dest = new com.google.maps.model.LatLng(gcj02_target[1], gcj02_target[0]);

        // Request the route in the background and draw it on the main thread
        routeDisposable = Observable.fromCallable(() -> {
            // A new GeoApiContext is built for each request, keyed with LocationHolder.sourceId.
            // It is limited to 3 queries per second, with 15-second connect, read and write
            // timeouts.
            GeoApiContext geoApiContext = new GeoApiContext.Builder().apiKey(LocationHolder.sourceId)
                        .queryRateLimit(3)
                        .connectTimeout(15, TimeUnit.SECONDS)
                        .readTimeout(15, TimeUnit.SECONDS)
                        .writeTimeout(15, TimeUnit.SECONDS)
                        .build();
            try {
                // await blocks this IO thread until the response arrives, and the finally block
                // shuts the context down whether the call returns or throws. Failures such as
                // timeouts reach the error consumer below and are only logged, so any earlier
                // route stays drawn.
                return DirectionsApi.newRequest(geoApiContext)
                        .mode(isDriving ? TravelMode.DRIVING : TravelMode.WALKING)
                        .origin(origin)
                        .destination(dest)
                        .await();
            } finally {
                geoApiContext.shutdown();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> drawRoute(result, origin, dest, isDriving),
                        throwable -> Logger.error(TAG, "Route error: " + throwable.toString()));
    }

    @Override
    public void moveCamera(Location location) {
        if (googleMap != null && location != null) {
            LatLngBounds latLngBounds;
            // Bounds are built around the single point, with no second point, and the location is
            // used as given, without the GCJ-02 conversion applied to targets. This
            // newLatLngBounds variant takes the display size and 100 px padding explicitly, so it
            // can be used before the map view has been laid out.
            latLngBounds = LatLngBoundsUtil.boundsBetween(new LatLng(location.getLatitude(),location.getLongitude()),null,250);
            int width = mContext.getResources().getDisplayMetrics().widthPixels;
            int height = mContext.getResources().getDisplayMetrics().heightPixels;
            googleMap.moveCamera(
                CameraUpdateFactory.newLatLngBounds(latLngBounds, width, height, 100));
        }
    }

    @Override
    public void removeTargetCircle() {
        // Clearing the field also lets displayTargetCircle skip the removal step next time.
        if (targetCircle != null) {
            targetCircle.remove();
            targetCircle = null;
        }
    }

    @Override
    public void setMapType(int mapType) {
        if (googleMap != null) {
            // mapType is passed straight to the map, so it takes GoogleMap's MAP_TYPE_* constants.
            googleMap.setMapType(mapType);
        }
    }

    @Override
    @SuppressLint("MissingPermission")
    public void startLocationUpdates() {
        // All three are required: permission for the request, plus the client and request, which
        // exist only after getMapAsync.
        if (hasLocationPermission() && fusedLocationClient != null && locationRequest != null) {
            // A new callback is created and stored on each successful call; stopLocationUpdates
            // unregisters whichever one is currently held.
            locationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(@NonNull LocationResult locationResult) {
                    super.onLocationResult(locationResult);
                    // Only the newest fix in a batch is used, and a batch whose last location is
                    // null is ignored.
                    Location location = locationResult.getLastLocation();
                    if (location != null) {
                        // Update current location
                        mCurrLocation = location;
                        
                        // Notify callback
                        if (mThingsMapCallback != null) {
                            mThingsMapCallback.onLocationChanged(location);
                        }
                    }
                }
            };

            // Results arrive on the main looper, so the callback can touch the UI and the map
            // directly.
            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
        } else {
            Log.w(TAG, "startLocationUpdates: Cannot start location updates - missing permission, client, or request");
        }
    }

    @Override
    public void stopLocationUpdates() {
        if (locationCallback != null && fusedLocationClient != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
            // Clearing the field makes a second stop call do nothing.
            locationCallback = null;
        }
    }

    @Override
    public void zoomMap() {
        // At least one of the device position or the target marker must exist. When only one
        // exists, the other argument to boundsBetween is null.
        if (googleMap != null && (mCurrLocation != null || targetMarker != null)) {
            LatLng currentPos = null;
            LatLng markerPos = null;

            if (mCurrLocation != null) {
                // The device position is used as reported, while the marker position was already
                // converted to GCJ-02 in displayTargetMarker.
                currentPos = new LatLng(mCurrLocation.getLatitude(), mCurrLocation.getLongitude());
            }
            if (targetMarker != null) {
                markerPos = targetMarker.getPosition();
            }
            LatLngBounds latLngBounds = LatLngBoundsUtil.boundsBetween(currentPos, markerPos,250);
            // The two-argument newLatLngBounds needs the map view to have been laid out, unlike
            // the variant used in moveCamera.
            googleMap.animateCamera(
                CameraUpdateFactory.newLatLngBounds(latLngBounds, 100));
        }
    }

    /**
     * Draw route on map
     */
    private void drawRoute(DirectionsResult result,
                           com.google.maps.model.LatLng origin,
                           com.google.maps.model.LatLng dest,
                           boolean isDriving) {
        // Nothing is drawn for a null or empty result or while the map is missing. Only the first
        // route is used.
        if (result != null && result.routes != null && result.routes.length > 0) {
            if (googleMap != null) {
                // PolyUtil decodes the route's encoded overview path into the points of the
                // polyline.
                List<LatLng> path = PolyUtil.decode(result.routes[0].overviewPolyline.getEncodedPath());

                // origin and dest are the converted coordinates sent in the request, so the
                // markers sit where the route was asked to start and end.
                showEndpoints(
                        new LatLng(origin.lat, origin.lng),
                        new LatLng(dest.lat, dest.lng),
                        isDriving
                );

                // Only one route line exists at a time; the previous polyline is removed before
                // the new one is added.
                if (routePolyline != null) {
                    routePolyline.remove();
                }
                routePolyline = googleMap.addPolyline(
                        new PolylineOptions()
                                .addAll(path)
                                .color(ContextCompat.getColor(mContext, R.color.colorAccent_copy))
                );
            }
        }
    }

    /**
     * Show route endpoints on map
     */
    @SuppressLint("MissingPermission")
    private void showEndpoints(@NonNull LatLng origin,
                               @NonNull LatLng dest,
                               boolean isDriving) {
        if (origin == null || dest == null || googleMap == null) {
            return;
        }

        // The target marker is taken off the map while a route is shown, but the field is not
        // cleared.
        if (targetMarker != null) {
            targetMarker.remove();
        }

        // The map's own location layer is also turned off, so only the route markers show the
        // endpoints.
        googleMap.setMyLocationEnabled(false);

        if (routeOriginMarker != null) {
            routeOriginMarker.remove();
        }
        if (routeDestMarker != null) {
            routeDestMarker.remove();
        }

        // Add origin marker
        routeOriginMarker = addMarker(R.drawable.map_ic_locator, origin);

        // Driving routes end with a car icon and walking routes with a red locator.
        Marker destMarker = addMarker(
                isDriving ? R.drawable.map_ic_car_blue
                        : R.drawable.map_ic_locator_red,
                dest
        );
        routeDestMarker = destMarker;

        // Zoom to the destination marker
        List<Marker> markers = new ArrayList<>();
        // Only the destination is framed, not the whole route.
        markers.add(destMarker);
        zoomToMarkers(markers);
    }

    /**
     * Add marker to map
     */
    private Marker addMarker(int iconRes, LatLng position) {
        try {
            BitmapDescriptor icon = createBitmapDescriptor(iconRes);

            if (icon != null) {
                // googleMap is not checked here; showEndpoints checks it before calling.
                return googleMap.addMarker(new MarkerOptions()
                        .icon(icon)
                        .position(position));
            } else {
                // Create default marker without custom icon
                return googleMap.addMarker(new MarkerOptions().position(position));
            }
        } catch (Exception e) {
            // When loading the icon throws, a marker is still added with the default pin, so the
            // caller still gets a marker.
            Log.e(TAG, "createMarker error: " + e.getMessage(), e);
            // Fallback to default marker
            return googleMap.addMarker(new MarkerOptions().position(position));
        }
    }

    /**
     * Zoom to show all markers
     */
    private void zoomToMarkers(List<Marker> markers) {
        if (markers == null || markers.isEmpty() || googleMap == null) {
            return;
        }

        List<LatLng> positions = new ArrayList<>();
        for (Marker marker : markers) {
            positions.add(marker.getPosition());
        }

        // 400 goes to the bounds helper, and the camera padding is 100 px.
        LatLngBounds latLngBounds = LatLngBoundsUtil.boundsAround(positions,400);
        googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 100));
    }
    
    /**
     * Create BitmapDescriptor with fallback handling
     */
    private BitmapDescriptor createBitmapDescriptor(int iconRes) {
        try {
            // fromResource is tried first, and the manual decode below runs only if it throws.
            return BitmapDescriptorFactory.fromResource(iconRes);
        } catch (Exception e) {
            try {
                // Fallback: try to decode bitmap manually
                Bitmap originalBitmap = BitmapFactory.decodeResource(mContext.getResources(), iconRes);
                if (originalBitmap != null) {
                    // The fallback icon is scaled to 48 by 48 pixels. createScaledBitmap can
                    // return the same object when no scaling is needed, so the original is
                    // recycled only when a new bitmap was made.
                    Bitmap scaledSize = Bitmap.createScaledBitmap(originalBitmap, 48, 48, true);
                    if (scaledSize != originalBitmap) {
                        originalBitmap.recycle();
                    }
                    return BitmapDescriptorFactory.fromBitmap(scaledSize);
                }
            } catch (Exception bitmapError) {
                Log.e(TAG, "createBitmapDescriptor failed for resource " + iconRes + ": " + bitmapError.getMessage(), bitmapError);
            }
            // null means no icon could be made, and callers then add a default marker.
            return null;
        }
    }

    private boolean hasLocationPermission() {
        // Either fine or coarse location permission counts as granted.
        return ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

}
