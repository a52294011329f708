/*
 * Shows a person's history points as tagged markers on a Google map and tells a listener about
 * readiness, marker clicks and map clicks. initMap asks a one-shot location manager for a fix and
 * adds the map fragment. Whichever of the fix and the map arrives last moves the camera to the
 * fix. Markers are added one at a time with a position tag. That tag is passed back on click and
 * is used by refreshSingleMarker to pick the selected marker.
 */
package com.zenmebex.map.map;

import android.annotation.SuppressLint;
import android.graphics.BitmapFactory;
import android.location.Location;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.zenmebex.base_model.map.PeopleLocationHistoryMap;
import com.zenmebex.map.GoogleOnceLocationManager;
import com.zenmebex.map.LatLngBoundsUtil;
import com.zenmebex.map.MapResourceIds;

import java.util.ArrayList;
import java.util.List;

public class PeopleLocationHistoryMapImpl extends PeopleLocationHistoryMap implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener {
    private GoogleMap googleMap;
    private Marker selectedMarker;
    /**
     * Every marker added through addMark; its tag is the int position given there.
     */
    private List<Marker> markers = new ArrayList<>();
    /**
     * The latest fix from the location manager; null until it arrives.
     */
    private Location location;

    public PeopleLocationHistoryMapImpl(AppCompatActivity activity, int containerId) {
        super(activity, containerId);
        this.activity = activity;
    }

    private Marker createMarker(int icon, LatLng latLng) {
        return googleMap.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(activity.getResources(), icon)))
                .position(latLng));

    }

    private BitmapDescriptor createMarkerIcon(int iconId) {
        return BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(activity.getResources(), iconId));
    }

    /**
     * Needs googleMap, so it must be called after the listener's onMapReady.
     */
    @Override
    public void addMark(double latitude, double longitude, int position) {
        LatLng latLng = new LatLng(latitude, longitude);
        Marker marker = createMarker(MapResourceIds.drawable.map_ic_locator, latLng);
        marker.setTag(position);

        markers.add(marker);
    }

    @Override
    @SuppressLint("MissingPermission")
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // Shows the device location dot, but with its button and map rotation turned off.
        this.googleMap.setMyLocationEnabled(true);
        this.googleMap.setOnMarkerClickListener(this);
        this.googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        this.googleMap.getUiSettings().setRotateGesturesEnabled(false);
        // Covers the case where the fix arrived before the map was ready; the location listener
        // covers the other order.
        if (location != null) {
            this.googleMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
        }
        if (listener != null) listener.onMapReady();
        // Forwards map clicks only after refreshSingleMarker has set selectedMarker at least once.
        this.googleMap.setOnMapClickListener(latLng -> {
            if (selectedMarker != null) {
                listener.OnMapClick();
            }
        });
    }

    @Override
    public void clearMarkers() {
        // Removes each marker from the map before emptying the list, so the list and the map stay
        // in step.
        for (Marker m : markers) {
            m.remove();
        }
        markers.clear();
    }

    /**
     * The fix from the location manager updates the location field and, once the map is ready and
     * holds no markers, moves the camera to it. The builder starts the camera at 0,0 until then.
     */
    @Override
    protected void initMap(int containerId) {
        GoogleOnceLocationManager locationManager = new GoogleOnceLocationManager(activity);
        locationManager.setLocationListener(location -> {
            this.location = location;
            // Skips the move once any marker exists, so a late fix does not pull the camera away
            // from the history points.
            if (googleMap != null && markers.isEmpty()) {
                googleMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
            }
        });
        locationManager.start();
        LatLng latLng;
        if (location != null) {
            latLng = new LatLng(location.getLatitude(), location.getLongitude());
        } else {
            latLng = new LatLng(0, 0);
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(latLng)
                .zoom(15)
                .build();
        SupportMapFragment mapFragment = SupportMapFragment.newInstance(new GoogleMapOptions()
                .camera(cameraPosition));
        fm.beginTransaction().replace(containerId, mapFragment).commit();
        mapFragment.getMapAsync(this);
    }

    /**
     * The tag is unboxed to int, so every marker clicked here must have been added through
     * addMark. Returning false lets the map run its default click handling as well.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        if (listener != null) {
            listener.onMarkerClick(marker.getPosition().latitude, marker.getPosition().longitude, (int) marker.getTag());
        }
        return false;
    }

    @Override
    public void refreshSingleMarker(int position, double latitude, double longitude) {
        if (markers != null) {
            for (Marker marker : markers) {
                if (position == (int) marker.getTag()) {
                    selectedMarker = marker;
                }
            }
        }

        googleMap.setOnMapLoadedCallback(() -> {
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 15));

        });
    }

    @Override
    public void showMarksInMap() {
        if (markers == null || markers.size() == 0) return;
        int padding = 200;
        List<LatLng> points = new ArrayList<>();
        for (Marker m : markers) points.add(m.getPosition());
        LatLngBounds bounds = LatLngBoundsUtil.boundsAround(points, padding);
        googleMap.setOnMapLoadedCallback(() -> googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding)));
    }

    @Override
    public void showMarksInMapWithAnimate() {
        if (markers == null || markers.size() == 0) return;
        int padding = 400;
        List<LatLng> points = new ArrayList<>();
        for (Marker m : markers) points.add(m.getPosition());
        LatLngBounds bounds = LatLngBoundsUtil.boundsAround(points, padding);
        googleMap.setOnMapLoadedCallback(() -> googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding)));
    }

}
