package com.zenmebex.base_model.request;

/**
 * Setters only; classify and permission default to 0 when unset.
 */
public class CreateCareinviteCodeParam {
    private int classify;
    /**
     * Permission bit flags granted to the invitee.
     **/
    private int permission;

    public void setClassify(int classify) {
        this.classify = classify;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }
}
