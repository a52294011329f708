/*
 * Base class for a map of a person's location history. The constructor stores the activity and
 * calls initMap. Subclasses add ordered marks, show or clear them, and refresh one marker by
 * index, reporting clicks and readiness through the listener.
 */
package com.zenmebex.base_model.map;

import androidx.appcompat.app.AppCompatActivity;

public abstract class PeopleLocationHistoryMap {
    protected AppCompatActivity activity;
    protected OnPeopleLocationHistoryMapClickListener listener;

    public void setListener(OnPeopleLocationHistoryMapClickListener listener) {
        this.listener = listener;
    }

    protected abstract void initMap(int mapType);

    public abstract void addMark(double latitude, double longitude, int order);

    public abstract void showMarksInMap();

    public abstract void showMarksInMapWithAnimate();

    public abstract void clearMarkers();

    public abstract void refreshSingleMarker(int index, double latitude, double longitude);

    public interface OnPeopleLocationHistoryMapClickListener {
        void onMarkerClick(double x, double y, int order);

        void onMapReady();

        void OnMapClick();
    }

    /**
     * Only the activity is set before initMap runs, so the listener is still null there.
     */
    public PeopleLocationHistoryMap(AppCompatActivity activity, int mapType) {
        this.activity = activity;
        initMap(mapType);
    }
}
