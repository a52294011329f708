/*
 * Envelope for an emergency-list payload; it does not extend BaseRequestParam, so it carries no
 * common header fields.
 */
package com.zenmebex.base_model.request;

public class EmergencyListParam {
    private EmergencyListReqParam ReqParam;

    public EmergencyListReqParam getReqParam() {
        return ReqParam;
    }

    public void setReqParam(EmergencyListReqParam reqParam) {
        this.ReqParam = reqParam;
    }
}
