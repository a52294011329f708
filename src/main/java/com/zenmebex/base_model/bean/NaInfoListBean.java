/*
 * Holds an origin account id, a target account id, an int type, and a MAC address with its
 * mac_addr_type string. It implements neither Serializable nor Parcelable, so it cannot be written
 * by Java serialization or flattened into a Parcel. Every field is a plain property with no
 * checks, and the getters return whatever was last set, null included.
 */
package com.zenmebex.base_model.bean;

public class NaInfoListBean {

    private String origin_account_id;//请求方id
    private String target_account_id;//目标id
    private int type;
    private String mac_addr_type;
    private String mac_addr;

    public String getMac_addr() {
        return mac_addr;
    }

    public String getMac_addr_type() {
        return mac_addr_type;
    }

    public String getOrigin_account_id() {
        return origin_account_id;
    }

    public String getTarget_account_id() {
        return target_account_id;
    }

    public int getType() {
        return type;
    }

    public void setMac_addr(String mac_addr) {
        this.mac_addr = mac_addr;
    }

    public void setMac_addr_type(String mac_addr_type) {
        this.mac_addr_type = mac_addr_type;
    }

    public void setOrigin_account_id(String origin_account_id) {
        this.origin_account_id = origin_account_id;
    }

    public void setTarget_account_id(String target_account_id) {
        this.target_account_id = target_account_id;
    }

    public void setType(int type) {
        this.type = type;
    }
}
