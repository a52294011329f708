/*
 * Serializable body holding one token string in alexa_token, which is null until setAlexaToken is
 * called.
 */
package com.zenmebex.base_model.request;

import java.io.Serializable;

public class RegisterAlexaReqParam implements Serializable {
    private String alexa_token;

    public String getAlexaToken() {
        return alexa_token;
    }

    public void setAlexaToken(String alexaToken) {
        alexa_token = alexaToken;
    }
}
