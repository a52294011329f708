/*
 * Holds a guardian account id and an int permission; only setters exist, so the values cannot be
 * read back through methods.
 */
package com.zenmebex.base_model.request;

public class UpdateGuardianPermissionParam {
    private String guardian_account_id;
    private int permission;

    public void setGuardianAccountId(String guardianAccountId) {
        guardian_account_id = guardianAccountId;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }
}
