/*
 * Shows an object's location history on a Google map. initMap starts a one-shot location lookup,
 * places a SupportMapFragment centred on the profile's last-seen point and requests the map;
 * onMapReady then stores and configures the map. Callers add position markers with createMarker,
 * each tagged with its index, then highlight one with refreshSingleMarker or frame them all with
 * showMarksInMap. Marker and map clicks go to the inherited listener. Methods that touch googleMap
 * do not check it for null, so they need onMapReady to have run first.
 */
package com.zenmebex.map.map;

import android.annotation.SuppressLint;
import android.graphics.BitmapFactory;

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
import com.zenmebex.base_model.database.SFObjectProfile;
import com.zenmebex.base_model.map.LocationHistoryMap;
import com.zenmebex.map.GoogleOnceLocationManager;
import com.zenmebex.map.LatLngBoundsUtil;
import com.zenmebex.map.R;

import java.util.ArrayList;
import java.util.List;

public class LocationHistoryMapImpl extends LocationHistoryMap implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener {

    private GoogleMap googleMap;
    /**
     * Markers added by createMarker, in insertion order. clearMarkers takes them off the map and
     * empties this list, and refreshSingleMarker and both framing methods iterate it.
     */
    private List<Marker> markers = new ArrayList<>();
    /**
     * The marker last highlighted by refreshSingleMarker. A map click uses it to turn that marker
     * grey again.
     */
    private Marker selectedMarker;

    public LocationHistoryMapImpl(AppCompatActivity activity, SFObjectProfile objectProfile, int mapViewId) {
        super(activity, objectProfile, mapViewId);
    }

    /**
     * Decodes the drawable into a Bitmap and wraps it as a marker icon, so each call decodes the
     * resource again.
     */
    private BitmapDescriptor loadMarkerIcon(int drawableResId) {
        return BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(activity.getResources(), drawableResId));
    }

    @Override
    public void animateCameraCurrent() {
        // getCurrentLocation is filled by the location listener set up in initMap. Until that
        // first fix arrives, this call does nothing.
        if (getCurrentLocation() != null) {
            LatLng latLng = new LatLng(getCurrentLocation().getLatitude(), getCurrentLocation().getLongitude());
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // The my-location dot is shown but its built-in button is hidden, and rotation gestures
        // are off.
        this.googleMap.setMyLocationEnabled(true);
        this.googleMap.setOnMarkerClickListener(this);

        this.googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        this.googleMap.getUiSettings().setRotateGesturesEnabled(false);

        // The listener is told the map is ready only after the map field and marker click handler
        // are set, so it can add markers straight away.
        if (listener != null) {
            listener.onMapReady();
        }

        final LocationHistoryMapImpl locationHistoryMap = this;
        // A map click acts only once a marker has been highlighted. It notifies the listener and
        // greys that marker, but selectedMarker still points at it, so later clicks repeat the
        // same steps.
        this.googleMap.setOnMapClickListener(latLng -> {
            if (locationHistoryMap.selectedMarker != null && locationHistoryMap.listener != null) {
                locationHistoryMap.listener.onMapClick();
                locationHistoryMap.selectedMarker.setIcon(locationHistoryMap.loadMarkerIcon(R.drawable.map_ic_locator_grey_big));
            }
        });
    }

    @Override
    public void clearMarkers() {
        // Each marker is removed from the map before the list is cleared; clearing the list alone
        // would leave them drawn.
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
    }

    @Override
    public void createMarker(int markerIconRes, double lat, double lng, int pos) {
        Marker marker = googleMap.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(activity.getResources(), markerIconRes)))
                .position(new LatLng(lat, lng)));
        // The tag holds pos boxed as an Integer. onMarkerClick and refreshSingleMarker read it
        // back to tell markers apart.
        marker.setTag(pos);
        markers.add(marker);
    }

    @Override
    protected void initMap(int mapViewId) {
        GoogleOnceLocationManager googleOnceLocationManager = new GoogleOnceLocationManager(activity);
        final LocationHistoryMapImpl locationHistoryMap = this;
        googleOnceLocationManager.setLocationListener(locationHistoryMap::setCurrentLocation);
        googleOnceLocationManager.start();

        LatLng latLng;
        // Both coordinates must be non-zero to be used. For example, lat 0.0 with lon 12.5 also
        // falls back to (0, 0).
        if (objectProfile.getLastSeenLat() != 0 && objectProfile.getLastSeenLon() != 0) {
            latLng = new LatLng(objectProfile.getLastSeenLat(), objectProfile.getLastSeenLon());
        } else {
            latLng =  new LatLng(0, 0);
        }
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        GoogleMapOptions options = new GoogleMapOptions();
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(latLng)
                .zoom(15)
                .build();
        options.camera(cameraPosition);
        SupportMapFragment supportMapFragment = SupportMapFragment.newInstance(options);
        // The fragment replaces whatever is in the container, and getMapAsync later delivers the
        // map to onMapReady on the main thread.
        fragmentManager.beginTransaction().replace(mapViewId, supportMapFragment)
                .commit();
        supportMapFragment.getMapAsync(this);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (listener != null) {
            listener.onMarkerClick(marker.getPosition().latitude, marker.getPosition().longitude, (Integer) marker.getTag());
        }
        // Returning false lets the map also run its default marker-click behaviour, such as
        // centring on the marker and opening its info window.
        return false;
    }

    @Override
    public void refreshSingleMarker(int pos, double lat, double lng) {
        if (markers != null) {
            for (Marker marker : markers) {
                // Markers whose tag equals pos get the blue icon, and the last such marker becomes
                // selectedMarker. Every other marker is reset to grey, which clears earlier
                // highlights.
                if (pos == (int) marker.getTag()) {
                    selectedMarker = marker;
                    marker.setIcon(loadMarkerIcon(R.drawable.map_ic_blue_marker_big));
                } else {
                    marker.setIcon(loadMarkerIcon(R.drawable.map_ic_locator_grey_big));
                }
            }
        }
        // The camera move waits for the map-loaded callback. Setting it again replaces any
        // callback queued by an earlier refresh or framing call.
        googleMap.setOnMapLoadedCallback(() -> {
            LatLng latLng = new LatLng(lat, lng);
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
        });
    }

    @Override
    public void showMarksInMap() {
        if (markers != null && markers.size() != 0) {
            List<LatLng> poses = new ArrayList<>();
            for (Marker marker : markers) {
                poses.add(marker.getPosition());
            }
            // The same value, 200, goes to the bounds helper and serves as the pixel padding of
            // the camera update.
            LatLngBounds bounds = LatLngBoundsUtil.boundsAround(poses,200);
            googleMap.setOnMapLoadedCallback(() -> googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 200)));
        }
    }

    @Override
    public void showMarksInMapWithAnimate() {
        if (markers != null && markers.size() != 0) {
            List<LatLng> poses = new ArrayList<>();
            for (Marker marker : markers) {
                poses.add(marker.getPosition());
            }
            // Identical to showMarksInMap except that 400 replaces 200, giving a larger camera
            // padding.
            LatLngBounds bounds = LatLngBoundsUtil.boundsAround(poses,400);
            googleMap.setOnMapLoadedCallback(() -> googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 400)));
        }
    }
}
