/*
 * Envelope adding a cross-delete payload to the common header fields of BaseRequestParam.
 */
package com.zenmebex.base_model.request;

public class CrossDeleteParam extends BaseRequestParam {

    private CrossDeleteReqParam ReqParam;

    public CrossDeleteReqParam getReqParam() {
        return ReqParam;
    }

    public void setReqParam(CrossDeleteReqParam reqParam) {
        ReqParam = reqParam;
    }
}
