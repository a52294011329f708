/*
 * Payload with an account id and an ISO country code, held in public fields that setEmecgency
 * assigns together.
 */
package com.zenmebex.base_model.request;

import java.io.Serializable;

public class EmergencyListReqParam implements Serializable {
    public String account_id;
    public String ISOCountryCode;

    public void setEmecgency(String account_id, String ISOCountryCode) {
        this.account_id = account_id;
        this.ISOCountryCode = ISOCountryCode;

    }
}
