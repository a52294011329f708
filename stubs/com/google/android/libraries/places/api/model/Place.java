/*
 * Stand-in for Google Places (com.google.android.libraries.places; the served versions lack this
 * API): a fetched place (its position; a place chosen in the search screen also has a name and
 * an address).
 */
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public class Place {
    private final LatLng latLng;
    private String name;
    private String address;

    public Place(LatLng latLng) {
        this.latLng = latLng;
    }

    public Place(String name, String address, LatLng latLng) {
        this(latLng);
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
