/*
 * Envelope adding a batch location-update payload to the common header fields inherited from
 * BaseRequestParam.
 */
package com.zenmebex.base_model.request;

public class BatchUpdateLocationParam extends BaseRequestParam {

    private BatchUpdateLocationReqParam ReqParam;

    public BatchUpdateLocationReqParam getReqParam() {
        return ReqParam;
    }

    public void setReqParam(BatchUpdateLocationReqParam ReqParam) {
        this.ReqParam = ReqParam;
    }

}
