/*
 * Request body naming one cared-for account id; it has a setter only.
 */
package com.zenmebex.base_model.request;

public class GetUserInfoParam  {
    private String care_for_account_id;

    public void setCareForAccountId(String care_for_account_id) {
        this.care_for_account_id = care_for_account_id;
    }

}
