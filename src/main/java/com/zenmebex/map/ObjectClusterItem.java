/*
 * Wraps an SFObjectProfile as a map marker, placed at the profile's last-seen latitude and
 * longitude and drawn with the given bitmap by ObjectClusterRenderer. Title and snippet are never
 * assigned, so both getters return null.
 */
package com.zenmebex.map;

import android.graphics.Bitmap;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;
import com.zenmebex.base_model.database.SFObjectProfile;

public class ObjectClusterItem implements ClusterItem {

    private LatLng position;
    private String title;
    private String snippet;

    private Bitmap icon;
    private SFObjectProfile profile;

    /**
     * This constructor leaves profile null, so getProfile returns null unless setProfile is
     * called.
     */
    public ObjectClusterItem(double lat, double lng, Bitmap icon) {
        position = new LatLng(lat, lng);
        this.icon = icon;
    }

    public ObjectClusterItem(SFObjectProfile profile, Bitmap icon){
        this.icon = icon;
        this.profile = profile;
        // The position is read only once, here. A later setProfile with a new location does not
        // move the marker.
        position = new LatLng(profile.getLastSeenLat(), profile.getLastSeenLon());
    }


    public Bitmap getIcon() {
        return icon;
    }

    public SFObjectProfile getProfile() {
        return profile;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }

    public void setProfile(SFObjectProfile profile) {
        this.profile = profile;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    @Override
    public String getSnippet() {
        return snippet;
    }

    @Override
    public String getTitle() {
        return title;
    }
}
