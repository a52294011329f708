/*
 * Extends BaseRequestParam with an UpdateReqParam body held in the field ReqParam.
 */
package com.zenmebex.base_model.request;

public class UpdateParam extends BaseRequestParam {
    private UpdateReqParam ReqParam;

    public UpdateReqParam getReqParam() {
        return ReqParam;
    }

    public void setReqParam(UpdateReqParam reqParam) {
        ReqParam = reqParam;
    }
}
