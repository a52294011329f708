/*
 * Draws each ObjectClusterItem as its own marker with the item's bitmap. shouldRenderAsCluster
 * returns false for every cluster, so no cluster bubbles appear. The other overrides only call the
 * base class and leave its default behavior in place.
 */
package com.zenmebex.map;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import java.util.Set;

/**
 * Draws each item with its own bitmap and never groups items into clusters.
 */
public class ObjectClusterRenderer extends DefaultClusterRenderer<ObjectClusterItem> {

    public ObjectClusterRenderer(Context context, GoogleMap map, ClusterManager<ObjectClusterItem> clusterManager){
        super(context, map, clusterManager);
    }

    @Override
    protected void onBeforeClusterItemRendered(ObjectClusterItem item, MarkerOptions markerOptions) {
        // Each marker's image comes from the item's bitmap, so the icon must be set before
        // rendering.
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(item.getIcon()));
    }

    @Override
    protected void onClusterItemRendered(ObjectClusterItem clusterItem, Marker marker) {
        super.onClusterItemRendered(clusterItem, marker);
    }

    @Override
    protected void onClusterItemUpdated(ObjectClusterItem clusterItem, Marker marker) {
        super.onClusterItemUpdated(clusterItem, marker);
    }

    @Override
    protected void onClusterRendered(Cluster<ObjectClusterItem> cluster, Marker marker) {
        super.onClusterRendered(cluster, marker);
    }

    @Override
    public void onClustersChanged(Set<? extends Cluster<ObjectClusterItem>> clusters) {
        super.onClustersChanged(clusters);
    }

    @Override
    public int getMinClusterSize() {
        // shouldRenderAsCluster below returns false regardless of size, so in this class this
        // threshold does not decide grouping.
        return 100;
    }

    @Override
    protected boolean shouldRenderAsCluster(@NonNull Cluster<ObjectClusterItem> cluster) {
        // Any cluster, of any size, is shown as its separate member items.
        return false;
    }
}
