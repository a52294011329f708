/*
 * Extends BaseRequestParam with a SettingsReqParam body held in the field ReqParam.
 */
package com.zenmebex.base_model.request;

public class SettingsParam extends BaseRequestParam {
    private SettingsReqParam ReqParam;

    public SettingsReqParam getReqParam() {
        return ReqParam;
    }

    public void setReqParam(SettingsReqParam reqParam) {
        ReqParam = reqParam;
    }
}
