/*
 * Serializable body holding one SettingsBean in account_settings; Java serialization of it
 * requires SettingsBean to be serializable too.
 */
package com.zenmebex.base_model.request;

import com.zenmebex.base_model.bean.SettingsBean;

import java.io.Serializable;

public class SettingsReqParam implements Serializable {
    private SettingsBean account_settings;

    public SettingsBean getAccountSettings() {
        return account_settings;
    }

    public void setAccountSettings(SettingsBean accountSettings) {
        account_settings = accountSettings;
    }
}
