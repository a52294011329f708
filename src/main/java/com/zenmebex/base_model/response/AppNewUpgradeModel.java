/*
 * Describes an app upgrade check result: a status code and a nested bean holding a description, a
 * flag, a download URL and a version name. It does not extend BaseResponse, so its status code
 * goes through none of the logging, sync or logout handling in success().
 */
package com.zenmebex.base_model.response;

public class AppNewUpgradeModel {

    private int status_code;
    private UpgradeInfoBean upgradeInfo;

    public int getStatus_code() {
        return status_code;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }

    public UpgradeInfoBean getUpgradeInfo() {
        return upgradeInfo;
    }

    public void setUpgradeInfo(UpgradeInfoBean upgradeInfo) {
        this.upgradeInfo = upgradeInfo;
    }

    /**
     * Plain holder; upgradeFlag is an int whose values are not interpreted anywhere in this class.
     */
    public static class UpgradeInfoBean {

        private String description;
        private int upgradeFlag;
        private String upgradeUrl;
        private String versionName;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getUpgradeFlag() {
            return upgradeFlag;
        }

        public void setUpgradeFlag(int upgradeFlag) {
            this.upgradeFlag = upgradeFlag;
        }

        public String getUpgradeUrl() {
            return upgradeUrl;
        }

        public void setUpgradeUrl(String upgradeUrl) {
            this.upgradeUrl = upgradeUrl;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }
    }
}
