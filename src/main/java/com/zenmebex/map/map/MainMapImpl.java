/*
 * Binds the MainMap base to this module; initMap is left empty, so no map setup happens here.
 */
package com.zenmebex.map.map;

import androidx.appcompat.app.AppCompatActivity;

import com.zenmebex.base_model.map.MainMap;

public class MainMapImpl extends MainMap {

    public MainMapImpl(AppCompatActivity activity, int mapViewId) {
        super(activity, mapViewId);
    }

    @Override
    protected void initMap(int mapViewId) {
    }
}
