package com.zenmebex.base_model.request;

import java.io.Serializable;

/**
 * Request of the app-config query: the app version whose config is asked for.
 */
public class AppConfigParam extends BaseRequestParam {
    private ReqParamBean ReqParam;

    public void setReqParam(ReqParamBean reqParam) {
        ReqParam = reqParam;
    }

    public static class ReqParamBean implements Serializable {
        private String version;

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
