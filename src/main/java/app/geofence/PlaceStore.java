/*
 * Singleton holding three place lists (all, pending and active) and keeping geofences in step with
 * them. replaceAll copies its inputs, rebuilds geofences from pending plus active places, then
 * refills the held lists in place, so list references handed out earlier stay current;
 * setActivePlaces instead swaps in the caller's list.
 */
package app.geofence;

import com.zenmebex.base_model.model.PlacesModel;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PlaceStore {

  private static PlaceStore instance = new PlaceStore();
  private List<PlacesModel> allPlaces = new ArrayList<>();
  private List<PlacesModel> pendingPlaces = new ArrayList<>();
  private List<PlacesModel> activePlaces = new ArrayList<>();

  private PlaceStore() {
  }

  public static String newPlaceInfoId() {
    return "PlaceInfo_" + UUID.randomUUID().toString();
  }

  public static PlaceStore getInstance() {
    return instance;
  }

  public List<PlacesModel> getPendingPlaces() {
    return pendingPlaces;
  }

  public List<PlacesModel> getActivePlaces() {
    return activePlaces;
  }

  public List<PlacesModel> getAllPlaces() {
    return allPlaces;
  }

  /**
   * Drops the place only from the all list, leaving the pending and active lists untouched, while
   * its geofence is removed by getSfPlaceId.
   */
  public void removePlace(PlacesModel place) {
    allPlaces.remove(place);
    GeofenceRegistry.getInstance().removeGeofence(place.getSfPlaceId());
  }

  public void replaceAll(List<PlacesModel> all, List<PlacesModel> pending,
      List<PlacesModel> active) {

    // Copies come first because the caller may pass the store's own lists; clearing those below
    // would otherwise empty the source before it is re-added.
    List<PlacesModel> newAll = new ArrayList<>();
    for (PlacesModel placesModel : all) {
      newAll.add(placesModel);
    }

    List<PlacesModel> newPending = new ArrayList<>();
    for (PlacesModel placesModel : pending) {
      newPending.add(placesModel);
    }

    List<PlacesModel> newActive = new ArrayList<>();
    for (PlacesModel placesModel : active) {
      newActive.add(placesModel);
    }

    // Geofences cover pending plus active places: 2 pending and 3 active give 5, while places only
    // in the all list get none.
    List<PlacesModel> allActive = new ArrayList<>();
    allActive.addAll(newPending);
    allActive.addAll(newActive);

    GeofenceRegistry.getInstance().clearTrackedIds();
    GeofenceRegistry.getInstance().removeAllGeofences();
    GeofenceRegistry.getInstance().addGeofences(allActive);

    allPlaces.clear();
    pendingPlaces.clear();
    activePlaces.clear();
    allPlaces.addAll(newAll);
    pendingPlaces.addAll(newPending);
    activePlaces.addAll(newActive);
  }

  public void setActivePlaces(List<PlacesModel> places) {
    if (places == null) {
      return;
    }
    activePlaces = places;
  }
}
