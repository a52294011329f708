/*
 * Envelope adding a CrossBaseReqParam payload to the common header fields of BaseRequestParam.
 */
package com.zenmebex.base_model.request;

public class CrossBaseParam extends BaseRequestParam {
    private CrossBaseReqParam ReqParam;

    public CrossBaseReqParam getReqParam() {
        return ReqParam;
    }

    public void setReqParam(CrossBaseReqParam reqParam) {
        ReqParam = reqParam;
    }
}
