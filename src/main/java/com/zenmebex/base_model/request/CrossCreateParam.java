/*
 * Envelope adding a cross-create payload to the common header fields of BaseRequestParam.
 */
package com.zenmebex.base_model.request;

public class CrossCreateParam extends BaseRequestParam {

    private CrossCreateReqParam ReqParam;

    public CrossCreateReqParam getReqParam() {
        return ReqParam;
    }

    public void setReqParam(CrossCreateReqParam reqParam) {
        ReqParam = reqParam;
    }
}
