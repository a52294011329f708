/*
 * Plain holder of an AccountListBean account and a mac_addr string. It exposes them through
 * getAccount and getMacAddr, with matching setters and no validation.
 */
package com.zenmebex.base_model.model;

import com.zenmebex.base_model.bean.AccountListBean;

public class NaModel {

    private  AccountListBean account;
    private String mac_addr;

    public AccountListBean getAccount() {
        return account;
    }

    public String getMacAddr() {
        return mac_addr;
    }

    public void setAccount(AccountListBean account) {
        this.account = account;
    }

    public void setMacAddr(String macAddr) {
        this.mac_addr = macAddr;
    }
}
