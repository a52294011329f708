package com.zenmebex.base_model.manager;

import android.location.Location;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The phone's own location: the last one known, or one asked for now and handed to the callback.
 */
public interface ILocation {
    Location getCurrentLocation();

    void locationCurrentLocation(Function1<? super Location, Unit> callback);
}
