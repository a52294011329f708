/*
 * Envelope carrying a list of object MAC addresses for BLE affiliation, plus the common header
 * from BaseRequestParam.
 */
package com.zenmebex.base_model.request;

public class BleAffiliationParam extends BaseRequestParam {


    /**
     * ReqParam : {"sf_obj_mac_addr_list":[]}
     */

    private BleAffiliationReqParam ReqParam;


    public BleAffiliationReqParam getReqParam() {
        return ReqParam;
    }

    public void setReqParam(BleAffiliationReqParam ReqParam) {
        this.ReqParam = ReqParam;
    }
}
