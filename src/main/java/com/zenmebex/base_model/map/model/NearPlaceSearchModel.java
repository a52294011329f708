/*
 * Abstract lookup of places near a coordinate pair. An implementation gets a Context and the
 * latitude and longitude, and hands its NearPlaceBean result to the given OnPlaceFindListener.
 */
package com.zenmebex.base_model.map.model;

import android.content.Context;

import com.zenmebex.base_model.map.model.bean.NearPlaceBean;

public abstract class NearPlaceSearchModel {
    public abstract void findPlaceByLocation(Context context,
                                             double latitude,
                                             double longitude, OnPlaceFindListener findListener);
    public interface OnPlaceFindListener {
        void placeFinded(NearPlaceBean nearPlaceBean);
    }


}
