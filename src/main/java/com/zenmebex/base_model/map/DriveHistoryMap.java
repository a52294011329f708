/*
 * Base class for a map that shows drive history. The constructor stores the activity, object
 * profile and drive list, then calls initMap. Subclasses draw the markers and the polyline, and
 * mPosition tracks which entry is selected.
 */
package com.zenmebex.base_model.map;

import androidx.appcompat.app.AppCompatActivity;

import com.zenmebex.base_model.database.DriveProfile;
import com.zenmebex.base_model.database.SFObjectProfile;

import java.util.List;

public abstract class DriveHistoryMap {
    protected AppCompatActivity activity;
    protected SFObjectProfile objectProfile;
    protected List<DriveProfile> mDriveProfiles;
    /**
     * Defaults to 0 and is never range-checked against mDriveProfiles.
     */
    private int mPosition;

    public int getPosition() {
        return mPosition;
    }

    public void setPosition(int position) {
        mPosition = position;
    }

    protected abstract void initMap(int mapType);

    /**
     * The drive list is assigned before initMap runs, so initMap can read it.
     */
    public DriveHistoryMap(AppCompatActivity activity, int mapType, SFObjectProfile objectProfile, List<DriveProfile> driveProfiles) {
        this.activity = activity;
        this.objectProfile = objectProfile;
        this.mDriveProfiles = driveProfiles;
        initMap(mapType);
    }

    public abstract void showMarksInMapWithAnimate();

    public abstract void refreshPolyline();

}
