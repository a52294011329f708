/*
 * Carries a postal code and an SFLocationBean for a lookup request; both start null, and the
 * setters store what they are given without checking it.
 */
package com.zenmebex.base_model.request;

import com.zenmebex.base_model.bean.SFLocationBean;

public class NeighbourhoodByCodeParam {
    private String postal_code;
    private SFLocationBean location;

    public SFLocationBean getLocation() {
        return location;
    }

    public String getPostalCode() {
        return postal_code;
    }

    public void setLocation(SFLocationBean sfLocationBean) {
        location = sfLocationBean;
    }

    public void setPostalCode(String postalCode) {
        postal_code = postalCode;
    }
}
