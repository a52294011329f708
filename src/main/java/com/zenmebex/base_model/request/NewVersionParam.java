/*
 * String fields for a version request: three are filled at construction, while Action and Lang
 * stay null until set.
 */
package com.zenmebex.base_model.request;

import com.zenmebex.base_model.DataModel;

import java.io.Serializable;

public class NewVersionParam implements Serializable {
    private String Action;
    private String ClientID;
    private String Lang;
    /**
     * Field initializers run before the constructor body, so OEMID and ClientID are both read from
     * DataModel when the object is built and do not follow later changes there. OSType starts as
     * "android", and any of these can be overwritten through the setters.
     */
    private String OEMID = DataModel.getInstance().getApplicationId();
    private String OSType = "android";

    public String getAction() {
        return Action;
    }

    public String getClientID() {
        return ClientID;
    }

    public String getLang() {
        return Lang;
    }

    public String getOEMID() {
        return OEMID;
    }

    public String getOSType() {
        return OSType;
    }

    public void setAction(String action) {
        Action = action;
    }

    public void setClientID(String clientID) {
        ClientID = clientID;
    }

    public void setLang(String lang) {
        Lang = lang;
    }

    public void setOEMID(String OEMID) {
        this.OEMID = OEMID;
    }

    public void setOSType(String OSType) {
        this.OSType = OSType;
    }

    public NewVersionParam() {
        ClientID = DataModel.getInstance().getClientId();
    }
}
