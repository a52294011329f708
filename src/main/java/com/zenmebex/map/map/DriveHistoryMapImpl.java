/*
 * Shows one recorded drive from the profile list on a Google map, at the index getPosition()
 * returns. initMap adds a map fragment to the container and asks for the map. onMapReady then
 * places start and end markers and draws the recorded track in red. Placing the markers also
 * starts a Directions API request in the background. When the request returns, the suggested
 * driving route is drawn in the accent colour and the camera is fitted to the two markers.
 * refreshPolyline removes these overlays and builds them again for the drive at the current
 * position.
 */
package com.zenmebex.map.map;

import android.graphics.BitmapFactory;
import android.graphics.Color;

import androidx.annotation.DrawableRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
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
import com.zenmebex.base_model.database.DriveProfile;
import com.zenmebex.base_model.database.SFObjectProfile;
import com.zenmebex.base_model.map.DriveHistoryMap;
import com.zenmebex.map.LatLngBoundsUtil;
import com.zenmebex.map.LocationHolder;
import com.zenmebex.map.LocationUtils;
import com.zenmebex.map.MapResourceIds;
import log.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DriveHistoryMapImpl extends DriveHistoryMap implements OnMapReadyCallback {
    private static final String LOG_TAG = "DriveHistoryMapImpl";

    /**
     * Set only in onMapReady; every method that adds markers or polylines needs it, so they must
     * run after the map is ready.
     */
    private GoogleMap googleMap;

    /**
     * Holds only the start and end markers of the current drive. It stays null until
     * addStartEndMarkers runs, and showMarksInMapWithAnimate returns early until then.
     */
    private List<Marker> markers;
    private Marker startMarker;
    private Marker endMarker;
    /**
     * The route returned by the Directions request; routePolyline below is the track built from
     * the recorded steps.
     */
    private Polyline polyline;
    private Polyline routePolyline;

    public DriveHistoryMapImpl(AppCompatActivity activity, int containerId, SFObjectProfile objectProfile,
                               List<DriveProfile> driveProfiles) {
        super(activity, containerId, objectProfile, driveProfiles);
    }

    /**
     * Builds the track as start point, then every recorded step in order, then end point, and
     * draws it red at width 5. For example, three steps give a five-point line. Index 0 of the
     * drive locations is read as the start and index 1 as the end, so a non-empty list needs at
     * least two entries.
     */
    private void drawRoute(GoogleMap map) {

        com.zenmebex.base_model.database.DriveProfile driveProfile = mDriveProfiles.get(getPosition());
        if (null == driveProfile) {
            return;
        }
        List<DriveLocationModel> driveLocations = LocationUtils.getDriveLocations(driveProfile);
        // An empty location list draws nothing and leaves routePolyline as it was.
        if (driveLocations.size() == 0) return;

        List<DriveLocationModel> driveLocationModels = driveProfile.getSteps();

        List<LatLng> latLngs = new ArrayList<>();
        //start point
        latLngs.add(new LatLng(Double.parseDouble(driveLocations.get(0).getLocation().getLatitude()), Double.parseDouble(driveLocations.get(0).getLocation().getLongitude())));
        for (DriveLocationModel driveLocationModel : driveLocationModels) {
            latLngs.add(new LatLng(Double.parseDouble(driveLocationModel.getLocation().getLatitude()), Double.parseDouble(driveLocationModel.getLocation().getLongitude())));
        }
        //add end point
        latLngs.add(new LatLng(Double.parseDouble(driveLocations.get(1).getLocation().getLatitude()), Double.parseDouble(driveLocations.get(1).getLocation().getLongitude())));

        // Copied into an array because PolylineOptions.add takes varargs.
        LatLng[] latLngArray = new LatLng[latLngs.size()];
        for (int i = 0; i < latLngs.size(); i++) {
            latLngArray[i] = latLngs.get(i);
        }
        routePolyline = map.addPolyline(new PolylineOptions()
                .add(latLngArray)
                .width(5)
                .color(Color.RED));
    }

    /**
     * Decodes the drawable into a new bitmap on each call and adds the marker straight onto
     * googleMap.
     */
    private Marker createMarker(@DrawableRes int drawableId, LatLng latLng) {
        return googleMap.addMarker(new MarkerOptions()
                .icon(
                        BitmapDescriptorFactory.fromBitmap(
                                BitmapFactory.decodeResource(activity.getResources(), drawableId)
                        )
                )
                .position(latLng));
    }

    /**
     * Places the start and end markers and then asks for driving directions between the same two
     * points. It returns without adding anything when the drive has no locations.
     */
    private void addStartEndMarkers() {
        DriveProfile driveProfile = mDriveProfiles.get(getPosition());
        if (null == driveProfile) {
            return;
        }

        List<DriveLocationModel> driveLocations = LocationUtils.getDriveLocations(driveProfile);
        if (driveLocations.size() == 0) return;

        LatLng start = toLatLng(driveLocations.get(0));
        LatLng end = toLatLng(driveLocations.get(1));

        // A new list on each call, so after a refresh the list holds only the new pair and not the
        // markers that were removed.
        markers = new ArrayList<>();
        //start
        startMarker = createMarker(MapResourceIds.drawable.map_ic_locator, start);
        //finish
        endMarker = createMarker(MapResourceIds.drawable.map_ic_locator_red, end);

        markers.add(startMarker);
        markers.add(endMarker);

        // The Directions client has its own LatLng type, so the coordinates are copied across
        // field by field.
        fetchDirections(new com.google.maps.model.LatLng(start.latitude, start.longitude), new com.google.maps.model.LatLng(end.latitude, end.longitude));
    }

    private void fetchDirections(com.google.maps.model.LatLng start, com.google.maps.model.LatLng end) {
        // This body runs on an io thread when the subscription below starts, and it builds a fresh
        // GeoApiContext for each request.
        Observable.<DirectionsResult>create(emitter -> {
            GeoApiContext geoApiContext = new GeoApiContext
                    .Builder()
                    .apiKey(LocationHolder.sourceId)
                    .queryRateLimit(3)
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .build();
            try {
                DirectionsResult result = DirectionsApi.newRequest(geoApiContext)
                        .mode(TravelMode.DRIVING)
                        .origin(start)
                        .destination(end)
                        .await();
                // On success there is one onNext and then onCompleted; each caught exception goes
                // to onError and is only logged.
                emitter.onNext(result);
                emitter.onCompleted();
            } catch (ApiException e) {
                emitter.onError(e);
            } catch (InterruptedException e) {
                emitter.onError(e);
            } catch (IOException e) {
                emitter.onError(e);
            } finally {
                // The context is shut down whether the request succeeded or failed, releasing its
                // resources.
                geoApiContext.shutdown();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<DirectionsResult>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logger.errorWithStack(LOG_TAG, e);
            }

            @Override
            public void onNext(DirectionsResult directionsResult) {
                if (directionsResult == null) {
                    return;
                }
                // Only the first route's overview path is decoded into points.
                List<LatLng> locations = PolyUtil.decode(directionsResult.routes[0].overviewPolyline.getEncodedPath());
                polyline = googleMap.addPolyline(new PolylineOptions()
                        .addAll(locations)
                        .color(ContextCompat.getColor(activity, MapResourceIds.color.colorAccent_copy)));

                // After drawing, the camera is fitted to the markers.
                showMarksInMapWithAnimate();
            }
        });

    }

    /**
     * Coordinates are stored as strings; Double.parseDouble throws NumberFormatException if one
     * cannot be parsed.
     */
    private LatLng toLatLng(DriveLocationModel driveLocationModel) {
        return new LatLng(Double.parseDouble(driveLocationModel.getLocation().getLatitude()),
                Double.parseDouble(driveLocationModel.getLocation().getLongitude()));
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // Markers come first: that call sets markers and starts the directions request, whose
        // callback later fits the camera to them.
        addStartEndMarkers();
        drawRoute(googleMap);
    }

    @Override
    protected void initMap(int containerId) {
        LatLng latLng;
        // Falls back to 0,0 if either last-seen coordinate is exactly zero, not only when both
        // are.
        if (objectProfile.getLastSeenLat() != 0 && objectProfile.getLastSeenLon() != 0) {
            latLng = new LatLng(objectProfile.getLastSeenLat(), objectProfile.getLastSeenLon());
        } else {
            latLng = new LatLng(0, 0);
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(latLng)
                .zoom(15)
                .build();
        SupportMapFragment mapFragment = SupportMapFragment.newInstance(new GoogleMapOptions()
                .zoomControlsEnabled(false)
                .camera(cameraPosition));
        fm.beginTransaction().replace(containerId, mapFragment).commit();
        // onMapReady on this object is called later with the map; nothing can be drawn before
        // that.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void refreshPolyline() {
        if (polyline != null) {
            polyline.remove();
        }
        if (startMarker != null) {
            startMarker.remove();
        }
        if (endMarker != null) {
            endMarker.remove();
        }
        addStartEndMarkers();
        if (routePolyline != null) {
            routePolyline.remove();
            drawRoute(googleMap);
        }
    }

    @Override
    public void showMarksInMapWithAnimate() {
        if (markers == null || markers.size() == 0) return;
        int padding = 400;
        List<LatLng> points = new ArrayList<>();
        for (Marker m : markers) points.add(m.getPosition());
        LatLngBounds bounds = LatLngBoundsUtil.boundsAround(points, padding);
        // The animation waits until the map has finished loading. Padding 400 is used both to
        // widen the bounds and as the pixel inset of the camera update.
        googleMap.setOnMapLoadedCallback(() -> googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding)));
    }

}
