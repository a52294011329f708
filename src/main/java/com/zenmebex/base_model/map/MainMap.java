/*
 * Base class for the main map: it stores the activity and then gives the map type to initMap.
 */
package com.zenmebex.base_model.map;

import androidx.appcompat.app.AppCompatActivity;

public abstract class MainMap {
    protected AppCompatActivity activity;

    protected abstract void initMap(int mapType);

    public MainMap(AppCompatActivity activity, int mapType) {
        this.activity = activity;
        initMap(mapType);
    }
}
