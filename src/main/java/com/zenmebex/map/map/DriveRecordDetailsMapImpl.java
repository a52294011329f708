/*
 * Shows one recorded drive on a Google map and lets the start, end and route be replaced
 * afterwards. initMap creates the map fragment. onMapReady stores the map, falls back to the
 * device's last known location when start or end is missing, adds start and end markers, draws the
 * profile's encoded route and fits the camera around both markers. addMarker swaps one of the two
 * markers and refits. refreshRoute requests a driving route in the background and redraws it on
 * the main thread. The markers list and routePolyline carry the current overlays between these
 * calls, and addMarker and drawPolyline do nothing until onMapReady has stored the map.
 */
package com.zenmebex.map.map;

import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.DirectionsApi;
import com.google.maps.GeoApiContext;
import com.google.maps.android.PolyUtil;
import com.google.maps.errors.ApiException;
import com.google.maps.model.DirectionsResult;
import com.google.maps.model.TravelMode;
import com.zenmebex.base_model.bean.DriveLocationModel;
import com.zenmebex.base_model.bean.DriveStepModel;
import com.zenmebex.base_model.database.DriveProfile;
import com.zenmebex.base_model.map.DriveRecordDetailsMap;
import com.zenmebex.base_model.util.PoiSearchResultModel;
import com.zenmebex.map.GoogleSupportMapFragment;
import com.zenmebex.map.LocationHolder;
import com.zenmebex.map.MapResourceIds;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import log.Logger;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DriveRecordDetailsMapImpl extends DriveRecordDetailsMap implements OnMapReadyCallback {
    private static final String TAG = "DriveRecordDetailsMapImpl";
    /**
     * Start and end markers currently on the map. Every camera fit builds its bounds from this
     * list, so a replaced marker must be removed from it as well as from the map.
     */
    List<Marker> markers = new ArrayList<>();
    private GoogleMap googleMap;
    private FusedLocationProviderClient locationClient;
    private Marker startMarker;
    private Marker endMarker;
    private DriveProfile profile;
    /**
     * Set only by checkLocationPermission and never cleared. requestCurrentLocation does nothing
     * while it is false.
     */
    private boolean hasLocationPermission;
    /**
     * The one route line that drawPolyline replaces, set either by drawEncodedPolyline or by an
     * earlier drawPolyline.
     */
    private Polyline routePolyline;

    /**
     * The profile supplies the encoded route drawn once the map is ready. A null profile means no
     * route is drawn.
     */
    public DriveRecordDetailsMapImpl(AppCompatActivity context, DriveStepModel start, DriveStepModel end, ViewGroup intercell, int contentId, DriveProfile driveProfile) {
        super(context, start, end, intercell, contentId);
        profile = driveProfile;
    }

    /**
     * Draws a 5 px red line through the start, then each step's parsed latitude and longitude in
     * list order, then the end. Each step coordinate must be a numeric string or parseDouble
     * throws. Does nothing without a profile.
     */
    private void drawRoute(GoogleMap googleMap, LatLng start, LatLng end) {
        if (profile == null) {
            return;
        }
        List<DriveLocationModel> steps = profile.getSteps();
        List<LatLng> list = new ArrayList<>();
        list.add(start);
        for (DriveLocationModel step : steps) {
            double latitude = Double.parseDouble(step.getLocation().getLatitude());
            double longitude = Double.parseDouble(step.getLocation().getLongitude());
            LatLng latLng = new LatLng(latitude, longitude);
            list.add(latLng);
        }
        list.add(end);

        // Copied into an array because this PolylineOptions.add overload takes the points as
        // varargs.
        LatLng[] points = new LatLng[list.size()];
        for (int i = 0; i < list.size(); i++) {
            points[i] = list.get(i);
        }
        googleMap.addPolyline(new PolylineOptions().add(points).width(5).color(0xFFFF0000));
    }

    /**
     * Does nothing unless both start and end points are set. Their coordinates are numeric strings
     * parsed here.
     */
    private void addMarkersAndFit(GoogleMap googleMap) {
        if (mStartPoint != null && mEndPoint != null) {
            LatLng start = new LatLng(Double.parseDouble(mStartPoint.getLatitude()), Double.parseDouble(mStartPoint.getLongitude()));
            LatLng end = new LatLng(Double.parseDouble(mEndPoint.getLatitude()), Double.parseDouble(mEndPoint.getLongitude()));

            drawEncodedPolyline(googleMap);
            // Centres on the start at zoom 13 right away. The bounds fit below replaces this once
            // the map has loaded.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(start, 13f));

            // 地图上增加起点经纬度
            startMarker = googleMap.addMarker(new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(activity.getResources(), (MapResourceIds.drawable.map_ic_locator)))).position(start));
            endMarker = googleMap.addMarker(new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(activity.getResources(), (MapResourceIds.drawable.map_ic_marker_red)))).position(end));
            markers.add(startMarker);
            markers.add(endMarker);
            // With the two markers the bounds span from start to end. If both points are equal,
            // the bounds collapse to a single point.
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (Marker marker : markers) {
                builder.include(marker.getPosition());
            }
            LatLngBounds bounds = builder.build();
            // Bounds-based camera updates need the map's laid-out size, so the fit waits for the
            // loaded callback. 200 is the padding in pixels around the bounds.
            this.googleMap.setOnMapLoadedCallback(() -> {
                googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 200));
            });
        }
    }

    /**
     * Decodes the profile's encoded polyline string into points. The line is kept in routePolyline
     * so refreshRoute can replace it later. Skipped for a null profile or an empty string.
     */
    private void drawEncodedPolyline(GoogleMap googleMap) {
        if (profile == null || TextUtils.isEmpty(profile.getEncodedPolyline())) {
            return;
        }
        List<LatLng> points = PolyUtil.decode(profile.getEncodedPolyline());
        // Draw the decoded polyline points on the Google map
        routePolyline = googleMap.addPolyline(new PolylineOptions()
            .addAll(points)
            .color(ContextCompat.getColor(activity, MapResourceIds.color.text_color6)));
    }

    /**
     * Reads the fused provider's last known location asynchronously. getLastLocation throws
     * SecurityException without permission, which is caught and logged.
     */
    private void requestCurrentLocation() {
        try {
            if (hasLocationPermission) {
                locationClient.getLastLocation().addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        // Set the map's camera position to the current location of the device.
                        Location lastKnownLocation = task.getResult();
                        // A null last location leaves the map untouched. Otherwise start and end
                        // both become the device position, stored as strings, and the camera zooms
                        // to 17 on it.
                        if (lastKnownLocation != null) {
                            DriveStepModel nowLocation = new DriveStepModel();
                            nowLocation.setLatitude(String.valueOf(lastKnownLocation.getLatitude()));
                            nowLocation.setLongitude(String.valueOf(lastKnownLocation.getLongitude()));
                            this.mStartPoint = nowLocation;
                            this.mEndPoint = nowLocation;
                            this.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                                new LatLng(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude()), 17.0f));

                        }
                    } else {
                        // On a failed task the map zooms out to 10 around its current target and
                        // the my-location button is hidden.
                        Logger.error(TAG, "Current location is null. Using defaults.");
                        Logger.error(TAG, "failed:" + task.getException());
                        this.googleMap.moveCamera(CameraUpdateFactory.zoomTo(10.0f));
                        this.googleMap.getUiSettings().setMyLocationButtonEnabled(false);
                    }
                });
            }
        } catch (SecurityException e) {
            Logger.errorWithStack(TAG, e);
        }
    }

    /**
     * Checks only fine location, so a coarse-only grant leaves hasLocationPermission false.
     */
    private void checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(this.activity, android.Manifest.permission.ACCESS_FINE_LOCATION)
            == PackageManager.PERMISSION_GRANTED) {
            hasLocationPermission = true;
        }
    }

    /**
     * Replaces the current route line with one through items. Ignored until onMapReady has stored
     * the map.
     */
    private void drawPolyline(List<LatLng> items) {
        if (googleMap == null) {
            return;
        }
        if (routePolyline != null) {
            routePolyline.remove();
        }
        routePolyline = googleMap.addPolyline(new PolylineOptions()
            .addAll(items)
            .color(ContextCompat.getColor(activity, MapResourceIds.color.text_color6)));
    }

    /**
     * A type of "start_location" replaces the start marker, and any other value, including null,
     * replaces the end marker. Example: a call with "end" removes the old end marker from the map
     * and the list, adds a red marker at the model's position, then fits the camera around start
     * and new end with 200 px padding. Ignored when model is null or the map isn't ready.
     */
    @Override
    public void addMarker(PoiSearchResultModel model, String type) {
        if (model == null || googleMap == null) {
            return;
        }
        if (TextUtils.equals(type, "start_location") && startMarker != null) {
            startMarker.remove();
            markers.remove(startMarker);
        }
        if (!TextUtils.equals(type, "start_location") && endMarker != null) {
            endMarker.remove();
            markers.remove(endMarker);
        }
        if (TextUtils.equals(type, "start_location")) {
            startMarker = googleMap.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(activity.getResources(), (MapResourceIds.drawable.map_ic_locator)))).position(new LatLng(model.getLatitude(), model
                    .getLongitude())));
            markers.add(startMarker);
        } else {
            endMarker = googleMap.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(activity.getResources(), (MapResourceIds.drawable.map_ic_marker_red)))).position(new LatLng(model.getLatitude(), model
                    .getLongitude())));
            markers.add(endMarker);
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (Marker marker : markers) {
            builder.include(marker.getPosition());
        }
        LatLngBounds bounds = builder.build();
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, 200);

        googleMap.moveCamera(cameraUpdate);
    }

    /**
     * Stores the map for all later calls. When start or end is missing it sets up the location
     * client and asks for the device location; that request completes later, while
     * addMarkersAndFit runs at once with the points as they are now.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        if (mStartPoint == null || mEndPoint == null) {
            locationClient = LocationServices.getFusedLocationProviderClient(activity.getApplicationContext());
            checkLocationPermission();
            requestCurrentLocation();
        }
        addMarkersAndFit(googleMap);
    }

    /**
     * Replaces the container's content with a new map fragment and commits. getMapAsync later
     * calls onMapReady on this object.
     */
    @Override
    protected void initMap(int contentId, ViewGroup viewGroup) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction mFragTransaction = fragmentManager.beginTransaction();
        GoogleSupportMapFragment mapFragment = new GoogleSupportMapFragment();
        // While the map is touched, the enclosing view group is told not to intercept touch
        // events, so its scrolling does not take over map gestures.
        mapFragment.setTouchListener(() -> {
            viewGroup.requestDisallowInterceptTouchEvent(true);
        });
        mFragTransaction.replace(contentId, mapFragment);
        mFragTransaction.commit();
        mapFragment.getMapAsync(this);
    }

    /**
     * Uses the profile passed in, not the stored field. Start and destination coordinates are
     * numeric strings, and parseDouble throws NumberFormatException on anything else.
     */
    @Override
    public void refreshRoute(DriveProfile profile) {
        DriveStepModel start = profile.getStart().getLocation();
        DriveStepModel destination = profile.getDestination().getLocation();

        double startLatitude = Double.parseDouble(start.getLatitude());
        double startLongitude = Double.parseDouble(start.getLongitude());

        double dstLatitude = Double.parseDouble(destination.getLatitude());
        double dstLongitude = Double.parseDouble(destination.getLongitude());
        com.google.maps.model.LatLng latLngStart =
            new com.google.maps.model.LatLng(startLatitude, startLongitude);
        com.google.maps.model.LatLng latLngDestination =
            new com.google.maps.model.LatLng(dstLatitude, dstLongitude);

        // A fresh context is built for each call, limited to 3 queries per second with 15-second
        // connect, read and write timeouts. It is shut down in the finally block after the single
        // request.
        final GeoApiContext context = new GeoApiContext.Builder()
            .apiKey(LocationHolder.sourceId)
            .queryRateLimit(3)
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .build();
        // The blocking directions request runs on the io scheduler and the result is handled on
        // the main thread, because drawPolyline touches the map. Any API, interrupt or I/O failure
        // is logged and yields a null result.
        Observable.just(context)
            .map(charSequence -> {
                DirectionsResult result = null;
                try {
                    result = DirectionsApi.newRequest(context)
                        .mode(TravelMode.DRIVING)
                        .origin(latLngStart)
                        .destination(latLngDestination)
                        .await();
                } catch (ApiException e) {
                    e.printStackTrace();
                    Logger.error(TAG, ApiException.class.getSimpleName() + ":" + e.toString());
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    Logger.error(TAG, InterruptedException.class.getSimpleName() + ":" + e
                        .toString());
                } catch (IOException e) {
                    e.printStackTrace();
                    Logger.error(TAG, IOException.class.getSimpleName() + ":" + e.toString());
                } finally {
                    context.shutdown();
                }
                return result;
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(directionsResult -> {
                // Null means the request failed, and the current route line stays as it is.
                if (directionsResult == null) {
                    return;
                }
                // Draw the polyline
                List<LatLng> decodedPath = PolyUtil.decode(directionsResult.routes[0].overviewPolyline.getEncodedPath());
                // Only the first route's overview polyline is drawn, replacing the previous route
                // line.
                drawPolyline(decodedPath);
            }, throwable -> Logger.error(TAG, Observable.class.getSimpleName() + ":" + throwable
                .toString()));

    }
}
