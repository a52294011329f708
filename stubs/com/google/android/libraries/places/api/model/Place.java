/*
 * Stand-in for Google Places (com.google.android.libraries.places; the served versions lack this
 * API): a fetched or chosen place: its name, address and position, each null when not asked for.
 */
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public class Place {
    private final LatLng latLng;
    private final String name;
    private final String address;

    public Place(String name, String address, LatLng latLng) {
        this.latLng = latLng;
        this.name = name;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public enum Field {
        ADDRESS,
        LAT_LNG,
        NAME
    }
}
