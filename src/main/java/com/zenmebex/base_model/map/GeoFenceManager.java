/*
 * Declares how geofences are added, either from one place or from a list, and how they are
 * removed, either all at once or by id.
 */
package com.zenmebex.base_model.map;

import com.zenmebex.base_model.model.PlacesModel;

import java.util.List;

public abstract class GeoFenceManager {

    public abstract void addGeoFence(PlacesModel placesModel);

    public abstract void addGeofenceList(List<PlacesModel> modelList);

    public abstract void removeGeofences();

    public abstract void removeGeofences(String id);
}
