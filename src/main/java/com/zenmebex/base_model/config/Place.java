/*
 * Holds a place's address parts and can be built from an Android Address or from a stored
 * SFObjectProfile. Both factories copy the same street, locality, administrative area, postal code
 * and country fields, but they differ in the rest. The Address path always marks the place known
 * and leaves name null, while the profile path copies both known and name from the profile. Every
 * setter returns the instance, so fields can also be set in a chain.
 */
package com.zenmebex.base_model.config;

import android.location.Address;

import androidx.annotation.NonNull;

import com.zenmebex.base_model.database.SFObjectProfile;

public class Place {
    public static Place createFromAddress(@NonNull Address address) {
        Place place = new Place();
        place.setKnown(true);
        place.setThoroughfare(address.getThoroughfare());
        place.setSubThoroughfare(address.getSubThoroughfare());
        place.setLocality(address.getLocality());
        place.setSubLocality(address.getSubLocality());
        place.setAdministrativeArea(address.getAdminArea());
        place.setSubAdministrativeArea(address.getSubAdminArea());
        place.setPostalCode(address.getPostalCode());
        // getCountryName fills country and getCountryCode fills ISOCountryCode, so the two fields
        // hold different forms of the country.
        place.setCountry(address.getCountryName());
        place.setISOCountryCode(address.getCountryCode());
        return place;
    }

    /**
     * Returns null for a null profile, so callers have to check the result before using it.
     */
    public static Place createPlaceFromCursor(SFObjectProfile cursor) {
        if (cursor == null) {
            return null;
        }
        Place place = new Place();
        // Here known is copied from the profile instead of being forced to true as in
        // createFromAddress.
        place.setKnown(cursor.getPlKnown());
        place.setThoroughfare(cursor.getPlThrghf());
        place.setSubThoroughfare(cursor.getPlSubThrghf());
        place.setLocality(cursor.getPlLocality());
        place.setSubLocality(cursor.getPlSubLocality());
        place.setAdministrativeArea(cursor.getPlAdminArea());
        place.setSubAdministrativeArea(cursor.getPlSubAdminArea());
        place.setPostalCode(cursor.getPlPostalCode());
        place.setCountry(cursor.getPlCountry());
        place.setISOCountryCode(cursor.getPlISOCountryCode());
        place.setName(cursor.getPlName());
        return place;
    }

    private String administrativeArea;
    private String country;
    private String ISOCountryCode;
    private String locality;
    private String name;
    private String postalCode;
    private String subAdministrativeArea;
    private String subLocality;
    private String subThoroughfare;
    /**
     * createFromAddress sets it to true. A Place created with new starts as false until setKnown
     * is called.
     */
    private boolean known;
    private String thoroughfare;

    public String getAdministrativeArea() {
        return administrativeArea;
    }

    public String getCountry() {
        return country;
    }

    public String getISOCountryCode() {
        return ISOCountryCode;
    }

    public String getLocality() {
        return locality;
    }

    public String getName() {
        return name;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getSubAdministrativeArea() {
        return subAdministrativeArea;
    }

    public String getSubLocality() {
        return subLocality;
    }

    public String getSubThoroughfare() {
        return subThoroughfare;
    }

    public String getThoroughfare() {
        return thoroughfare;
    }

    public boolean isKnown() {
        return known;
    }

    public Place setAdministrativeArea(String administrativeArea) {
        this.administrativeArea = administrativeArea;
        return this;
    }

    public Place setCountry(String country) {
        this.country = country;
        return this;
    }

    public Place setISOCountryCode(String ISOCountryCode) {
        this.ISOCountryCode = ISOCountryCode;
        return this;
    }

    public Place setKnown(boolean known) {
        this.known = known;
        return this;
    }

    public Place setLocality(String locality) {
        this.locality = locality;
        return this;
    }

    public Place setName(String name) {
        this.name = name;
        return this;
    }

    public Place setPostalCode(String postalCode) {
        this.postalCode = postalCode;
        return this;
    }

    public Place setSubAdministrativeArea(String subAdministrativeArea) {
        this.subAdministrativeArea = subAdministrativeArea;
        return this;
    }

    public Place setSubLocality(String subLocality) {
        this.subLocality = subLocality;
        return this;
    }

    public Place setSubThoroughfare(String subThoroughfare) {
        this.subThoroughfare = subThoroughfare;
        return this;
    }

    public Place setThoroughfare(String thoroughfare) {
        this.thoroughfare = thoroughfare;
        return this;
    }
}
