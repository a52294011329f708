/*
 * Holds an active account id and a redeem code string; the getters and setters spell the id as Id,
 * while the field uses active_accountID.
 */
package com.zenmebex.base_model.request;

public class VipReqParam {
    private String active_accountID;
    private String redeem_code;

    public String getActiveAccountId() {
        return active_accountID;
    }

    public String getRedeemCode() {
        return redeem_code;
    }

    public void setActiveAccountId(String active_accountID) {
        this.active_accountID = active_accountID;
    }

    public void setRedeemCode(String redeem_code) {
        this.redeem_code = redeem_code;
    }
}
