/*
 * Extends BaseRequestParam and holds a body of any type T in the field ReqParam.
 */
package com.zenmebex.base_model.request;

public class ReqParam<T> extends BaseRequestParam {
    private T ReqParam;

    public T getReqParam() {
        return ReqParam;
    }

    public void setReqParam(T reqParam) {
        ReqParam = reqParam;
    }
}
