/*
 * Request body for applying to add an object: a type code, the original account id, the local
 * object to add, and its MAC address with a type string. It does not extend BaseRequestParam, so
 * none of the common header fields travel with it.
 */
package com.zenmebex.base_model.request;

import com.zenmebex.base_model.bean.UploadSfObjectBean;

public class ApplyAddParam {
    /**
     * Primitive int, so a type that is never set reads as 0.
     */
    private int type;
    private String origin_account_id;
    private UploadSfObjectBean local_sf_obj;
    private String mac_addr;
    private String mac_addr_type;

    public UploadSfObjectBean getLocalSfObject() {
        return local_sf_obj;
    }

    public String getMacAddr() {
        return mac_addr;
    }

    public String getMacAddrType() {
        return mac_addr_type;
    }

    public String getOriginAccountId() {
        return origin_account_id;
    }

    public int getType() {
        return type;
    }

    public void setLocalSfObject(UploadSfObjectBean local_sf_obj) {
        this.local_sf_obj = local_sf_obj;
    }

    public void setMacAddr(String mac_addr) {
        this.mac_addr = mac_addr;
    }

    public void setMacAddrType(String mac_addr_type) {
        this.mac_addr_type = mac_addr_type;
    }

    public void setOriginAccountId(String origin_account_id) {
        this.origin_account_id = origin_account_id;
    }

    public void setType(int type) {
        this.type = type;
    }

}
