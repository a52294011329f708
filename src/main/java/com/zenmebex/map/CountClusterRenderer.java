/*
 * Draws CountClusterItems on a GoogleMap: single items use their own bitmap, and grouped clusters
 * show a red bubble whose text is the summed item counts. Whether items group depends on the zoom
 * cached by onCameraIdle. That value changes only if this renderer also receives the map's
 * camera-idle events. The pass-through overrides keep the default marker handling.
 */
package com.zenmebex.map;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import java.util.Collection;

/**
 * Draws items with their own bitmaps and labels clusters with the summed item counts.
 */
public class CountClusterRenderer extends DefaultClusterRenderer<CountClusterItem> implements GoogleMap.OnCameraIdleListener {
    int clusterCount = 0;
    private GoogleMap map;
    /**
     * Starts at 0, so shouldRenderAsCluster returns false and every item draws alone until the
     * first camera-idle event.
     */
    private float zoom;
    public CountClusterRenderer(Context context, GoogleMap map, ClusterManager<CountClusterItem> clusterManager){
        super(context, map, clusterManager);
        this.map = map;
    }

    @Override
    public void onCameraIdle() {
        zoom = map.getCameraPosition().zoom;
    }

    @Override
    protected void onBeforeClusterItemRendered(CountClusterItem item, MarkerOptions markerOptions) {
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(item.getIcon()));
    }

    @Override
    protected void onClusterItemRendered(@NonNull CountClusterItem clusterItem, @NonNull Marker marker) {
        super.onClusterItemRendered(clusterItem, marker);
    }

    @Override
    protected int getBucket(Cluster<CountClusterItem> cluster) {
        Collection<CountClusterItem> countList = cluster.getItems();
        int count = 0;
        for (CountClusterItem item : countList) {
            count+=item.getCount();
        }
        return count;
    }

    @Override
    protected String getClusterText(int bucket) {
        return String.valueOf(bucket);
    }

    @Override
    protected int getColor(int clusterSize) {
        // Every cluster gets the same color, whatever its size.
        return Color.parseColor("#EB5757");
    }

    @Override
    protected void onClusterRendered(@NonNull Cluster<CountClusterItem> cluster, @NonNull Marker marker) {
        super.onClusterRendered(cluster, marker);
    }

    @Override
    protected boolean shouldRenderAsCluster(Cluster<CountClusterItem> cluster) {
        // Both conditions must hold. At zoom 3.0 or below, or for a single-item cluster, the
        // members are drawn one by one.
        return zoom > 3 && cluster.getSize() > 1;
    }
}
