/*
 * Envelope pairing the common request header fields from BaseRequestParam with a drive-record
 * upload payload in ReqParam.
 */
package com.zenmebex.base_model.request;

public class AddDriveRecordParam extends BaseRequestParam {

    private AddDriveRecordReqParam ReqParam;

    public AddDriveRecordReqParam getReqParam() {
        return ReqParam;
    }

    public void setReqParam(AddDriveRecordReqParam reqParam) {
        ReqParam = reqParam;
    }
}
