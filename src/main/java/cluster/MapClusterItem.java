package cluster;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;
import com.zenmebex.base_model.map.MenuMap;

import java.util.HashMap;

/**
 * A map item of one ClusterType whose data sits in a string-keyed properties map: "latitude" and
 * "longitude" (Double) give its position, "title" and "snippet" its texts, and the rest (for
 * example "bitmap", "sfObject", "index") is read by the presenter and renderer.
 */
public class MapClusterItem implements ClusterItem {
    public final MenuMap.ClusterType type;
    public final HashMap<Object, Object> properties;

    public MapClusterItem(MenuMap.ClusterType type, HashMap<Object, Object> properties) {
        this.type = type;
        this.properties = properties;
    }

    @Override
    public LatLng getPosition() {
        return new LatLng((Double) properties.get("latitude"), (Double) properties.get("longitude"));
    }

    @Override
    public String getTitle() {
        return (String) properties.get("title");
    }

    @Override
    public String getSnippet() {
        return (String) properties.get("snippet");
    }
}
