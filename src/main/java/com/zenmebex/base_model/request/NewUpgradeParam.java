package com.zenmebex.base_model.request;

import java.io.Serializable;

/**
 * Request of the upgrade query: the version running and the user's language.
 */
public class NewUpgradeParam extends BaseRequestParam {
    private ReqParamBean ReqParam;

    public void setReqParam(ReqParamBean reqParam) {
        ReqParam = reqParam;
    }

    public static class ReqParamBean implements Serializable {
        private String version;
        private String language;

        public void setVersion(String version) {
            this.version = version;
        }

        public void setLanguage(String language) {
            this.language = language;
        }
    }
}
