/*
 * Extends BaseRequestParam with a SyncReqParam body, plus two strings read from DataModel and the
 * stored preferences when the object is built.
 */
package com.zenmebex.base_model.request;

import com.zenmebex.base_core.utils.PreferenceHelper;
import com.zenmebex.base_model.DataModel;

public class SyncParam extends BaseRequestParam {
    /**
     * Built from the string the context returns for getNotificationLanguage(), then a slash, then
     * the stored "client_token" preference or "" if there is none. For a language string "en" and
     * token "abc" this gives "en/abc", and with no token it gives "en/". OSSubType likewise
     * defaults to "".
     */
    private String ClientToken = DataModel.getInstance().getContext().getString(DataModel
            .getInstance().getNotificationLanguage()) + "/" + PreferenceHelper.getInstance(DataModel
            .getInstance().getContext()).getString("client_token", "");
    private String OSSubType = PreferenceHelper.getInstance(DataModel.getInstance().getContext())
            .getString("os_sub_type", "");
    private SyncReqParam ReqParam;

    public String getClientToken() {
        return ClientToken;
    }

    public String getOSSubType() {
        return OSSubType;
    }

    public SyncReqParam getReqParam() {
        return ReqParam;
    }

    public void setClientToken(String clientToken) {
        ClientToken = clientToken;
    }

    public void setOSSubType(String OSSubType) {
        this.OSSubType = OSSubType;
    }

    public void setReqParam(SyncReqParam reqParam) {
        ReqParam = reqParam;
    }
}
