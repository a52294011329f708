/*
 * Shows shooting locations as clustered markers on a Google map supplied by a BaseMap, and
 * highlights those of one type. init wires a ClusterManager and MarkerClusterRenderer2 to the map.
 * initCluster loads the models as items, and taps on single markers reach the listener with the
 * item's position and type. The highlight methods change icons only on markers the renderer
 * currently shows. The framing methods wait for the map to load before fitting the camera to the
 * items or to one point.
 */
package com.zenmebex.map.map;

import android.content.Context;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.ClusterManager;
import com.zenmebex.base_model.map.BaseMap;
import com.zenmebex.base_model.map.ShootingViewMap;
import com.zenmebex.base_model.model.ShootingModel;
import com.zenmebex.map.LatLngBoundsUtil;
import com.zenmebex.map.MapResourceIds;
import com.zenmebex.map.MarkerClusterRenderer2;
import com.zenmebex.map.MarkerItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ShootingClusterMap extends ShootingViewMap implements ClusterManager.OnClusterItemClickListener<MarkerItem> {

    private GoogleMap googleMap;
    private ClusterManager<MarkerItem> clusterManager;
    private MarkerClusterRenderer2 renderer;

    public ShootingClusterMap(Context context, BaseMap<GoogleMap> map) {
        super(context, map);
    }

    /**
     * Must run before the other methods, which all use clusterManager or renderer. The
     * ClusterManager becomes the map's camera-idle and marker-click listener, replacing any set
     * earlier. It reclusters after camera moves and routes marker taps to onClusterItemClick.
     */
    @Override
    protected void init(BaseMap map) {
        this.googleMap = (GoogleMap) map.getMap();
        clusterManager = new ClusterManager<>(context, googleMap);
        renderer = new MarkerClusterRenderer2(context, googleMap, clusterManager);
        clusterManager.setRenderer(renderer);
        googleMap.setOnCameraIdleListener(clusterManager);
        googleMap.setOnMarkerClickListener(clusterManager);

        clusterManager.setOnClusterItemClickListener(this);
    }

    /**
     * Each item gets its list index as id, the default shoot icon and the model's type. Items are
     * added without an explicit recluster, so they appear when the manager next clusters.
     */
    @Override
    public void initCluster(List<ShootingModel> list) {
        for (int i = 0; i < list.size(); i++) {
            ShootingModel item = list.get(i);
            MarkerItem offsetItem = new MarkerItem(item.getLatitude(), item.getLongitude(), i, MapResourceIds.drawable.ic_marker_shoot, item.getType());
            clusterManager.addItem(offsetItem);
        }
    }

    /**
     * Resets every individually rendered marker to the normal icon; items inside a cluster have no
     * marker and are skipped. The click coordinates are not used.
     */
    @Override
    public void onMapClick(double y, double x) {
        Collection<MarkerItem> list = clusterManager.getAlgorithm().getItems();
        for (MarkerItem item : list) {
            Marker marker = renderer.getMarker(item);
            if (marker == null) {
                continue;
            }
            marker.setIcon(BitmapDescriptorFactory.fromResource(MapResourceIds.drawable.ic_marker_shoot));
        }
        if (listener != null) {
            listener.onMapClick();
        }
    }

    /**
     * Returning false keeps the map's default marker-click handling after the listener is told the
     * item's position and type.
     */
    @Override
    public boolean onClusterItemClick(MarkerItem offsetItem) {
        if (listener != null) {
            listener.onMarkerClick(offsetItem.getPosition().latitude, offsetItem.getPosition().longitude, offsetItem.getType());
        }
        return false;
    }

    /**
     * Enlarges markers whose type matches and sets the rest to the normal icon. It then animates
     * to zoom 13 at a LatLng built with lo as latitude and la as longitude.
     */
    @Override
    public void refreshSingleMarkerWithZoom(int type, double lo, double la) {
        Collection<MarkerItem> list = clusterManager.getAlgorithm().getItems();
        for (MarkerItem item : list) {
            Marker marker = renderer.getMarker(item);
            if (marker != null) {
                if (item.getType() == type) {
                    marker.setIcon(BitmapDescriptorFactory.fromResource(MapResourceIds.drawable.ic_marker_shoot_big));
                } else {
                    marker.setIcon(BitmapDescriptorFactory.fromResource(MapResourceIds.drawable.ic_marker_shoot));
                }
            }
        }
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lo, la), 13));
    }

    /**
     * Same highlighting as refreshSingleMarkerWithZoom, without moving the camera. Only markers
     * currently rendered are changed.
     */
    @Override
    public void refreshSingleMarkerWithoutZoom(int type) {
        Collection<MarkerItem> list = clusterManager.getAlgorithm().getItems();
        for (MarkerItem item : list) {
            Marker marker = renderer.getMarker(item);
            if (marker != null) {
                if (item.getType() == type) {
                    marker.setIcon(BitmapDescriptorFactory.fromResource(MapResourceIds.drawable.ic_marker_shoot_big));
                } else {
                    marker.setIcon(BitmapDescriptorFactory.fromResource(MapResourceIds.drawable.ic_marker_shoot));
                }
            }
        }

    }

    /**
     * Once the map has loaded, frames the bounds that LatLngBoundsUtil builds around the single
     * point, with 100000 as its third argument and 100 px padding.
     */
    @Override
    public void showMarkWithMinDistance(double lo, double la) {
        LatLng latLng = new LatLng(lo, la);
        LatLngBounds latLngBounds = LatLngBoundsUtil.boundsBetween(latLng, latLng, 100000);

        googleMap.setOnMapLoadedCallback(() -> {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 100));
        });
    }

    /**
     * Returns without moving when there are no items. Otherwise frames all item positions with 200
     * px padding after the map loads; a later call replaces the map's pending loaded callback.
     */
    @Override
    public void showMarksInMap() {
        Collection<MarkerItem> items = clusterManager
            .getAlgorithm().getItems();
        if (items == null || items.size() == 0) {
            return;
        }
        List<LatLng> latLngs = new ArrayList<>();
        for (MarkerItem item : items) {
            latLngs.add(item.getPosition());
        }
        LatLngBounds latLngBounds = LatLngBoundsUtil.boundsAround(latLngs, 200);
        googleMap.setOnMapLoadedCallback(() -> {
            googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 200));
        });
    }

    /**
     * Same framing as showMarksInMap, but with 400 passed to boundsAround and used as padding.
     */
    @Override
    public void showMarksInMapWithAnimate() {
        Collection<MarkerItem> items = clusterManager
            .getAlgorithm().getItems();
        if (items == null || items.size() == 0) {
            return;
        }
        List<LatLng> latLngs = new ArrayList<>();
        for (MarkerItem item : items) {
            latLngs.add(item.getPosition());
        }
        LatLngBounds latLngBounds = LatLngBoundsUtil.boundsAround(latLngs, 400);
        googleMap.setOnMapLoadedCallback(() -> {
            googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 400));
        });
    }

}
