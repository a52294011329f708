package com.zenmebex.base_model.request;

/**
 * New profile picture (base64, or null to keep it) and alias of the account.
 */
public class UpdateAccountParam {
    private String avatar;
    private String alias;

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }
}
