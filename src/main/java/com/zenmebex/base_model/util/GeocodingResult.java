/*
 * Mutable holder that pairs an Android Address with a separate post code string. Nothing here
 * fills or checks either field.
 */
package com.zenmebex.base_model.util;

import android.location.Address;

public class GeocodingResult {

    private Address address;

    private String postCode;

    public Address getAddress() {
        return address;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }
}
