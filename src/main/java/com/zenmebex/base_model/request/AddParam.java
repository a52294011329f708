/*
 * Envelope joining the common header from BaseRequestParam with an object-add payload in ReqParam.
 */
package com.zenmebex.base_model.request;

public class AddParam extends BaseRequestParam {

    private AddReqParam ReqParam;

    public AddReqParam getReqParam() {
        return ReqParam;
    }

    public void setReqParam(AddReqParam reqParam) {
        ReqParam = reqParam;
    }

}
