/*
 * Extends BaseRequestParam with a SetLocationReqParam body held in the field ReqParam.
 */
package com.zenmebex.base_model.request;

public class SetLocationParam extends BaseRequestParam {
    private SetLocationReqParam ReqParam;

    public SetLocationReqParam getReqParam() {
        return ReqParam;
    }

    public void setReqParam(SetLocationReqParam reqParam) {
        ReqParam = reqParam;
    }
}
