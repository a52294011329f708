/*
 * Draws each single cluster-item marker with an icon from a drawable resource, while grouping and
 * cluster drawing stay with DefaultClusterRenderer.
 */
package com.zenmebex.map;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

public class MarkerClusterRenderer2 extends DefaultClusterRenderer<MarkerItem> {

    public MarkerClusterRenderer2(Context context, GoogleMap googleMap, ClusterManager<MarkerItem> clusterManager) {
        super(context, googleMap, clusterManager);
    }

    @Override
    protected void onBeforeClusterItemRendered(MarkerItem item, MarkerOptions markerOptions) {
        // getCount() is passed as the resource id to fromResource, so it must hold a drawable
        // resource id.
        markerOptions.icon(BitmapDescriptorFactory.fromResource(item.getCount()));
    }
}
