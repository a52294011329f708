/*
 * Extends BaseRequestParam and adds a QueryDriveRecordReqParam body held in a field named
 * ReqParam.
 */
package com.zenmebex.base_model.request;

public class QueryDriveRecordParam extends BaseRequestParam {
    private QueryDriveRecordReqParam ReqParam;

    public QueryDriveRecordReqParam getReqParam() {
        return ReqParam;
    }

    public void setReqParam(QueryDriveRecordReqParam reqParam) {
        ReqParam = reqParam;
    }
}
