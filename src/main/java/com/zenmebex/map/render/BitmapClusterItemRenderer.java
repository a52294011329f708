/*
 * Renders map items as individual markers instead of cluster bubbles. The clustering library calls
 * these two hooks while it draws. The item hook sets each marker's icon from a bitmap carried in
 * the item. The cluster check turns grouping off, so every item reaches the item hook.
 */
package com.zenmebex.map.render;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import cluster.MapClusterItem;

/**
 * Draws every map item as its own marker, using the bitmap stored in the item's properties under
 * "bitmap" as its icon.
 */
public class BitmapClusterItemRenderer extends DefaultClusterRenderer<MapClusterItem> {
    public BitmapClusterItemRenderer(Context context, GoogleMap map, ClusterManager<MapClusterItem> clusterManager) {
        super(context, map, clusterManager);
    }

    @Override
    protected void onBeforeClusterItemRendered(MapClusterItem item, MarkerOptions markerOptions) {
        // The value under "bitmap" must be a Bitmap, or this cast throws ClassCastException.
        Bitmap bitmap = (Bitmap) item.properties.get("bitmap");
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
    }

    /**
     * Returning false for every cluster stops nearby items from being merged, so each item becomes
     * its own marker at any zoom level.
     */
    @Override
    protected boolean shouldRenderAsCluster(@NonNull Cluster<MapClusterItem> cluster) {
        return false;
    }
}
