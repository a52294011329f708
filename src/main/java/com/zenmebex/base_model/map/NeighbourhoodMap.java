/*
 * Base class for a neighbourhood map. It keeps a centre point and three lists: own places, people
 * and safety places. The constructor stores them all, then calls initMap with a map height.
 * Subclasses move the camera and update one person's position quickly, and report readiness and
 * tapped coordinates through the listener.
 */
package com.zenmebex.base_model.map;

import androidx.appcompat.app.AppCompatActivity;

import com.zenmebex.base_model.bean.SFLocationBean;
import com.zenmebex.base_model.model.PeopleModel;
import com.zenmebex.base_model.model.PlacesModel;
import com.zenmebex.base_model.util.LocalLatLng;

import java.util.List;

/**
 * Implements BaseMap without a type argument, so getMap returns Object to callers that hold this
 * type.
 */
public abstract class NeighbourhoodMap implements BaseMap {
    protected AppCompatActivity activity;
    protected LocalLatLng latLng;
    protected NeighbourhoodMapListener listener;
    protected List<PlacesModel> selfPlaces;
    protected List<PeopleModel> peopleModels;
    protected List<PlacesModel> safetyPlaces;

    protected abstract void initMap(int mapHeight);

    /**
     * The lists are kept as the caller's objects, not copies, and all of them are assigned before
     * initMap runs.
     */
    public NeighbourhoodMap(AppCompatActivity activity, LocalLatLng latLng, int mapHeight, List<PlacesModel> selfPlaces, List<PeopleModel> peopleModels, List<PlacesModel> safetyPlaces) {
        this.activity = activity;
        this.latLng = latLng;
        this.selfPlaces = selfPlaces;
        this.peopleModels = peopleModels;
        this.safetyPlaces = safetyPlaces;
        initMap(mapHeight);
    }

    public abstract void fastUpdateLocation(PeopleModel peopleModel, SFLocationBean sfLocationBean);

    public void setListener(NeighbourhoodMapListener listener) {
        this.listener = listener;
    }

    public abstract void moveCamera();

    public interface NeighbourhoodMapListener {
        void onMapReady();

        void onClick(double latitude, double longitude);
    }
}
