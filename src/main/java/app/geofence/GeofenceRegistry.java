/*
 * Process-wide singleton that forwards geofence additions and removals to a GeoFenceManager and
 * keeps a separate set of tracked geofence ids. init must run before any add or remove call,
 * because the manager field stays null until then and those calls would throw
 * NullPointerException.
 */
package app.geofence;

import android.content.Context;

import app.map.DefaultGeoFenceManager;

import com.zenmebex.base_model.map.GeoFenceManager;
import com.zenmebex.base_model.model.PlacesModel;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GeofenceRegistry {

  private static GeofenceRegistry instance = new GeofenceRegistry();

  private Context context;
  private GeoFenceManager geofenceManager;
  private Set<String> trackedIds = new HashSet<>();

  private GeofenceRegistry() {
  }

  public static GeofenceRegistry getInstance() {
    return instance;
  }

  public void addGeofence(PlacesModel place) {
    geofenceManager.addGeoFence(place);
  }

  public void addGeofences(List<PlacesModel> placeList) {
    geofenceManager.addGeofenceList(placeList);
  }

  public void trackGeofenceId(String geofenceId) {
    trackedIds.add(geofenceId);
  }

  public void clearTrackedIds() {
    trackedIds.clear();
  }

  /**
   * Returns the live set rather than a copy, so callers see later additions, and clearTrackedIds
   * empties what they hold.
   */
  public Set<String> getTrackedIds() {
    return trackedIds;
  }

  public void init(Context context) {
    this.context = context;
    geofenceManager = new DefaultGeoFenceManager(context);
  }

  public void removeAllGeofences() {

    geofenceManager.removeGeofences();
  }

  public void removeGeofence(String placeId) {
    geofenceManager.removeGeofences(placeId);
  }
}
