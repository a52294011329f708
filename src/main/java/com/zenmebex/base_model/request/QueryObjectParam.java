/*
 * Extends BaseRequestParam with a QueryObjectReqParam body held in the field ReqParam.
 */
package com.zenmebex.base_model.request;

public class QueryObjectParam extends BaseRequestParam {
    private QueryObjectReqParam ReqParam;

    public QueryObjectReqParam getReqParam() {
        return ReqParam;
    }

    public void setReqParam(QueryObjectReqParam reqParam) {
        ReqParam = reqParam;
    }
}
