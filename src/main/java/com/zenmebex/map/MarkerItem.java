package com.zenmebex.map;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

/**
 * A clustered map item at a point, drawn with a drawable resource and tagged with a type.
 */
public class MarkerItem implements ClusterItem {
    private final LatLng position;
    private final int iconRes;
    private final int type;

    /**
     * @param index   the item's position in the list it was made from (not kept)
     * @param iconRes the drawable its single marker is drawn with
     */
    public MarkerItem(double latitude, double longitude, int index, int iconRes, int type) {
        this.position = new LatLng(latitude, longitude);
        this.iconRes = iconRes;
        this.type = type;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getSnippet() {
        return null;
    }

    /**
     * The drawable resource the item is drawn with (what the renderer reads as its icon).
     */
    public int getCount() {
        return iconRes;
    }

    public int getType() {
        return type;
    }
}
