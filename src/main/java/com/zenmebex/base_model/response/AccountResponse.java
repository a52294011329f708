package com.zenmebex.base_model.response;

import com.zenmebex.base_model.bean.AccountListBean;

/**
 * Reply of account/set_info: the account as the server now holds it.
 */
public class AccountResponse extends BaseResponse {
    private AccountListBean account;

    public AccountListBean getAccount() {
        return account;
    }
}
