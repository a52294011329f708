/*
 * Envelope adding an object-delete payload to the common header fields of BaseRequestParam.
 */
package com.zenmebex.base_model.request;

public class DeleteParam extends BaseRequestParam{

    private DeleteReqParam ReqParam;

    public DeleteReqParam getReqParam() {
        return ReqParam;
    }

    public void setReqParam(DeleteReqParam reqParam) {
        ReqParam = reqParam;
    }

}
