/*
 * Request body for accepting an invite, holding permission bit flags and a verification code; it
 * has setters only, so the private fields are read only by reflection, such as a JSON serializer.
 */
package com.zenmebex.base_model.request;

public class AcceptInviteParam {
    /**
     * Permission bit flags of the account.
     **/
    private int permission;
    private String verification_code;

    public void setPermission(int permission) {
        this.permission = permission;
    }

    public void setVerificationCode(String verification_code) {
        this.verification_code = verification_code;
    }
}
