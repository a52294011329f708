/*
 * Extends BaseRequestParam with a RingtoneSetReqParam body; setReqParam returns this so calls can
 * be chained.
 */
package com.zenmebex.base_model.request;

public class RingtoneSetParam extends BaseRequestParam {
    private RingtoneSetReqParam ReqParam;

    public RingtoneSetReqParam getReqParam() {
        return ReqParam;
    }

    public RingtoneSetParam setReqParam(RingtoneSetReqParam reqParam) {
        ReqParam = reqParam;
        return this;
    }
}
