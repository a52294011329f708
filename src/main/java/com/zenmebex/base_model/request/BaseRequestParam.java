/*
 * Common header carried by each request envelope that extends it: vendor id, OS type, client id,
 * action, previous and current auth tokens, and app version.
 */
package com.zenmebex.base_model.request;

import com.zenmebex.base_model.DataModel;

import java.io.Serializable;

public class BaseRequestParam implements Serializable {

    private String OEMID;
    private String OSType;
    private String ClientID;
    private String Action;
    private String PrevAuthToken;
    private String AuthToken;
    /**
     * Has no accessors, so it is set only in the constructor.
     */
    private String AppVersion;

    /**
     * Fills defaults from the DataModel singleton once, at construction, so later changes there
     * don't reach an existing object. AuthToken starts as the literal anonymous, and Action and
     * PrevAuthToken stay null until set.
     */
    public BaseRequestParam() {
        OEMID = DataModel.getInstance().getApplicationId();
        OSType = "android";
        ClientID = DataModel.getInstance().getClientId();
        AuthToken = "anonymous";
        AppVersion = DataModel.getInstance().getCurrentVersion();
    }

    public String getAction() {
        return Action;
    }

    public String getAuthToken() {
        return AuthToken;
    }

    public String getClientID() {
        return ClientID;
    }

    public String getOEMID() {
        return OEMID;
    }

    public String getOSType() {
        return OSType;
    }

    public String getPrevAuthToken() {
        return PrevAuthToken;
    }

    public void setAction(String action) {
        Action = action;
    }

    public void setAuthToken(String authToken) {
        AuthToken = authToken;
    }

    public void setClientID(String clientID) {
        ClientID = clientID;
    }

    public void setOEMID(String oEMID) {
        OEMID = oEMID;
    }

    public void setOSType(String oSType) {
        OSType = oSType;
    }

    public void setPrevAuthToken(String prevAuthToken) {
        PrevAuthToken = prevAuthToken;
    }

}
