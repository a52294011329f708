/*
 * Shows shooting points as clustered markers on a Google map and reports clicks to a listener.
 * initMap starts a one-shot location request and adds the map fragment. onMapReady creates the
 * cluster manager and renderer, routes camera-idle and marker-click events to the manager, and
 * then tells the listener. initCluster, the refresh methods and the camera methods all use
 * clusterManager and googleMap, so they only work after that point. One marker is highlighted by
 * switching it to the big icon, and a map click puts every rendered marker back to the normal
 * icon.
 */
package com.zenmebex.map.map;

import android.Manifest;

import androidx.appcompat.app.AppCompatActivity;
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
import com.google.maps.android.clustering.ClusterManager;
import com.zenmebex.base_model.map.ShootingMap;
import com.zenmebex.base_model.model.ShootingModel;
import com.zenmebex.map.GoogleOnceLocationManager;
import com.zenmebex.map.LatLngBoundsUtil;
import com.zenmebex.map.MapResourceIds;
import com.zenmebex.map.MarkerClusterRenderer2;
import com.zenmebex.map.MarkerItem;
import permission.PermissionUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ShootingMapImpl extends ShootingMap implements OnMapReadyCallback, ClusterManager.OnClusterItemClickListener<MarkerItem> {

    /**
     * Created in onMapReady together with clusterRenderer; both stay null until then.
     */
    private ClusterManager<MarkerItem> clusterManager;
    private GoogleMap googleMap;
    private MarkerClusterRenderer2 clusterRenderer;

    public ShootingMapImpl(AppCompatActivity activity, int containerId) {
        super(activity, containerId);
    }


    @Override
    public void animateCameraCurrent() {
        // Does nothing until the location manager has given a fix; otherwise animates to it at
        // zoom 17.
        if (getCurrentLocation() != null) {
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(getCurrentLocation().getLatitude(), getCurrentLocation().getLongitude()), 17));
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;

        boolean hasFine = PermissionUtils.isPermissionGranted(activity, Manifest.permission.ACCESS_FINE_LOCATION);
        boolean hasCoarse = PermissionUtils.isPermissionGranted(activity, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The my-location layer is turned on when either fine or coarse location permission is
        // granted.
        if (!(hasFine || hasCoarse)) {
            this.googleMap.setMyLocationEnabled(false);
        } else {
            this.googleMap.setMyLocationEnabled(true);
        }

        this.googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        this.googleMap.getUiSettings().setRotateGesturesEnabled(false);

        clusterManager = new ClusterManager<>(activity, this.googleMap);
        clusterRenderer = new MarkerClusterRenderer2(activity, this.googleMap, clusterManager);
        clusterManager.setRenderer(clusterRenderer);
        // The manager reclusters when the camera stops and handles marker taps, passing taps on
        // single items to onClusterItemClick.
        this.googleMap.setOnCameraIdleListener(clusterManager);
        this.googleMap.setOnMarkerClickListener(clusterManager);

        clusterManager.setOnClusterItemClickListener(this);

        if (listener != null) listener.onMapReady();

        // reset every rendered marker to the normal icon before notifying the listener
        this.googleMap.setOnMapClickListener(latLng -> {
            // Items with no rendered marker are skipped; the loop goes on to the rest.
            for (MarkerItem item : clusterManager.getAlgorithm().getItems()) {
                Marker marker = clusterRenderer.getMarker(item);
                if (marker != null) {
                    marker.setIcon(BitmapDescriptorFactory.fromResource(MapResourceIds.drawable.ic_marker_shoot));
                } else {
                    continue;
                }
            }
            if (listener != null) {
                listener.onMapClick();
            }
        });
    }

    @Override
    public void clearMap() {
        if (googleMap != null) {
            clusterManager.clearItems();
            googleMap.clear();
        }
    }

    @Override
    public boolean onClusterItemClick(MarkerItem item) {
        // Reports the item's type value as the third argument; returning false lets the default
        // marker click handling run too.
        if (listener != null) {
            listener.onMarkerClick(item.getPosition().latitude, item.getPosition().longitude, item.getType());
        }
        return false;
    }

    @Override
    public void initCluster(List<ShootingModel> shootModels) {
        for (int i = 0; i < shootModels.size(); i++) {
            ShootingModel model = shootModels.get(i);
            MarkerItem offsetItem = new MarkerItem(model.getLatitude(), model.getLongitude(), i, MapResourceIds.drawable.ic_marker_shoot, model.getType());
            clusterManager.addItem(offsetItem);
        }
    }

    @Override
    protected void initMap(int containerId) {
        GoogleOnceLocationManager locationManager = new GoogleOnceLocationManager(activity);
        // The fix is stored through setCurrentLocation; the camera does not follow it.
        locationManager.setLocationListener(this::setCurrentLocation);
        locationManager.start();
        LatLng latLng = new LatLng(0, 0);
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

    @Override
    public void refreshSingleMarkerWithZoom(int position, double latitude, double longitude) {

        for (MarkerItem item : clusterManager.getAlgorithm().getItems()) {
            Marker marker = clusterRenderer.getMarker(item);
            if (marker != null) {
                if (item.getType() == position) {
                    marker.setIcon(BitmapDescriptorFactory.fromResource(MapResourceIds.drawable.ic_marker_shoot_big));
                } else {
                    marker.setIcon(BitmapDescriptorFactory.fromResource(MapResourceIds.drawable.ic_marker_shoot));
                }
            }
        }

        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 14));
    }

    @Override
    public void refreshSingleMarkerWithoutZoom(int position) {
        for (MarkerItem item : clusterManager.getAlgorithm().getItems()) {
            Marker marker = clusterRenderer.getMarker(item);

            if (marker != null) {
                if (item.getType() == position) {
                    marker.setIcon(BitmapDescriptorFactory.fromResource(MapResourceIds.drawable.ic_marker_shoot_big));
                } else {
                    marker.setIcon(BitmapDescriptorFactory.fromResource(MapResourceIds.drawable.ic_marker_shoot));
                }
            }
        }
    }

    @Override
    public void showMarkWithMinDistance(double latitude, double longitude) {
        LatLng minDistance = new LatLng(latitude, longitude);
        LatLngBounds bounds = LatLngBoundsUtil.boundsBetween(minDistance, minDistance, 20000);
        googleMap.setOnMapLoadedCallback(() -> googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100)));
    }

    @Override
    public void showMarksInMap() {
        Collection<MarkerItem> markerCollection = clusterManager.getAlgorithm().getItems();

        if (markerCollection == null || markerCollection.size() == 0) return;
        int padding = 200;
        List<LatLng> points = new ArrayList<>();
        for (MarkerItem m : markerCollection) points.add(m.getPosition());
        LatLngBounds bounds = LatLngBoundsUtil.boundsAround(points, padding);
        googleMap.setOnMapLoadedCallback(() -> googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding)));
    }

    @Override
    public void showMarksInMapWithAnimate() {
        Collection<MarkerItem> markerCollection = clusterManager.getAlgorithm().getItems();
        if (markerCollection == null || markerCollection.size() == 0) return;
        int padding = 400;
        List<LatLng> points = new ArrayList<>();
        for (MarkerItem m : markerCollection) points.add(m.getPosition());
        LatLngBounds bounds = LatLngBoundsUtil.boundsAround(points, padding);
        googleMap.setOnMapLoadedCallback(() -> googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding)));
    }

}
