/*
 * Payload holding the MAC addresses of the objects the affiliation request concerns; an empty list
 * serializes as [], as the envelope's comment shows.
 */
package com.zenmebex.base_model.request;

import java.io.Serializable;
import java.util.List;

public class BleAffiliationReqParam implements Serializable {
    private List<String> sf_obj_mac_addr_list;

    public List<String> getSf_obj_mac_addr_list() {
        return sf_obj_mac_addr_list;
    }

    public void setSf_obj_mac_addr_list(List<String> sf_obj_mac_addr_list) {
        this.sf_obj_mac_addr_list = sf_obj_mac_addr_list;
    }
}
