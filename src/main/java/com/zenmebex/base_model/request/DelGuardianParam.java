/*
 * Request body naming the guardian account id to remove; it has a setter only.
 */
package com.zenmebex.base_model.request;

public class DelGuardianParam {
    private String guardian_account_id;

    public void setGuardianAccountId(String guardian_account_id) {
        this.guardian_account_id = guardian_account_id;
    }
}
