/*
 * Login envelope that adds a language/token ClientToken to the common header and carries the login
 * payload in ReqParam.
 */
package com.zenmebex.base_model.request;

import com.zenmebex.base_core.utils.PreferenceHelper;
import com.zenmebex.base_model.DataModel;

public class LoginParam extends BaseRequestParam {

    private String ClientToken; //"language/token"
    private LoginReqParam ReqParam;

    /**
     * Runs after the BaseRequestParam constructor. It joins the notification-language string
     * resource and the stored client_token preference with a slash, so en and abc give en/abc, and
     * en with no stored token gives en/.
     */
    public LoginParam() {
        String language = DataModel.getInstance().getContext().
                getString(DataModel.getInstance().getNotificationLanguage());
        String token = PreferenceHelper.getInstance(DataModel.getInstance().getContext())
                .getString("client_token", "");
        ClientToken = language + "/" + token;
    }

    public String getClientToken() {
        return ClientToken;
    }

    public LoginReqParam getReqParam() {
        return ReqParam;
    }

    public void setClientToken(String clientToken) {
        ClientToken = clientToken;
    }

    public void setReqParam(LoginReqParam reqParam) {
        ReqParam = reqParam;
    }

    /**
     * Returns a fixed string, so printing the object shows none of its tokens.
     */
    @Override
    public String toString() {
        return "LoginParam{}";
    }
}
