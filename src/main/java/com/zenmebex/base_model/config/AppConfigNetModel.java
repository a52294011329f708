/*
 * Wraps an AppConfigModel with an int status code. The field name keeps its underscore, so the
 * accessors are getStatus_code and setStatus_code, and config may be null.
 */
package com.zenmebex.base_model.config;

public class AppConfigNetModel {
    private AppConfigModel config;
    private int status_code;

    public AppConfigModel getConfig() {
        return config;
    }

    public int getStatus_code() {
        return status_code;
    }

    public void setConfig(AppConfigModel config) {
        this.config = config;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }
}
