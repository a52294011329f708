/*
 * Wraps a list of AccountListBean entries in a Serializable holder; the setter stores the list
 * reference as given and the getter returns that same reference.
 */
package com.zenmebex.base_model.bean;

import java.io.Serializable;
import java.util.List;

public class AccountBean implements Serializable{

    private List<AccountListBean> accountListBeans;

    public List<AccountListBean> getAccountListBeans() {
        return accountListBeans;
    }

    public void setAccountListBeans(List<AccountListBean> accountListBeans) {
        this.accountListBeans = accountListBeans;
    }
}
