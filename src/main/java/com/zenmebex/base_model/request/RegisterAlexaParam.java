/*
 * Extends BaseRequestParam with a RegisterAlexaReqParam body held in the field ReqParam.
 */
package com.zenmebex.base_model.request;

public class RegisterAlexaParam extends BaseRequestParam {
    private RegisterAlexaReqParam ReqParam;

    public RegisterAlexaReqParam getReqParam() {
        return ReqParam;
    }

    public void setReqParam(RegisterAlexaReqParam reqParam) {
        ReqParam = reqParam;
    }
}
