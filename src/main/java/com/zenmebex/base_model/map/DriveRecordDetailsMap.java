/*
 * Base class for a map showing one recorded drive between a start step and an end step. The
 * constructor stores both steps, then gives the map type and the parent container to initMap.
 * Subclasses add search-result markers and redraw the route for a drive profile.
 */
package com.zenmebex.base_model.map;

import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.zenmebex.base_model.bean.DriveStepModel;
import com.zenmebex.base_model.database.DriveProfile;
import com.zenmebex.base_model.util.PoiSearchResultModel;

public abstract class DriveRecordDetailsMap {

    protected AppCompatActivity activity;
    protected DriveStepModel mStartPoint;
    protected DriveStepModel mEndPoint;

    /**
     * Receives the view group the map is placed in, as well as the map type.
     */
    protected abstract void initMap(int mapType, ViewGroup mapViewParam);

    public DriveRecordDetailsMap(AppCompatActivity activity, DriveStepModel startPoint, DriveStepModel endPoint, ViewGroup mapViewParam, int mapType) {
        this.activity = activity;
        this.mStartPoint = startPoint;
        this.mEndPoint = endPoint;
        initMap(mapType,mapViewParam);
    }

    public abstract void addMarker(PoiSearchResultModel searchResultModel, String address);

    public abstract void refreshRoute(DriveProfile driveProfile);
}
