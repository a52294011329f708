/*
 * Holds a point, an address string and a location string together as one mutable value. All three
 * are set by the constructor and can each be replaced through a setter. setmAdress writes the same
 * field that getmAddress returns. No getter or setter checks for null.
 */
package com.zenmebex.swiftfinder.component.drive.event;

import com.zenmebex.base_model.util.LocalLatLng;

public class PoiResultEvent {
    private LocalLatLng mPoint;
    private String mAddress;
    private String mLocationPoint;

    public PoiResultEvent(LocalLatLng mPoint, String mAddress,String mLocationPoint) {
        this.mPoint = mPoint;
        this.mAddress = mAddress;
        this.mLocationPoint = mLocationPoint;
    }

    public String getmAddress() {
        return mAddress;
    }

    public String getmLocationPoint() {
        return mLocationPoint;
    }

    public LocalLatLng getmPoint() {
        return mPoint;
    }

    public void setmAdress(String mAdress) {
        this.mAddress = mAdress;
    }

    public void setmLocationPoint(String mLocationPoint) {
        this.mLocationPoint = mLocationPoint;
    }

    public void setmPoint(LocalLatLng mPoint) {
        this.mPoint = mPoint;
    }
}
