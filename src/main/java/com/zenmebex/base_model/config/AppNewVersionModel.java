/*
 * Describes a new app version. The outer object exposes a status code and the version data as
 * public fields that callers read or assign directly, while NewVersionData keeps its flag, info
 * text, link, version code and name behind accessors.
 */
package com.zenmebex.base_model.config;

public class AppNewVersionModel {
    public NewVersionData data;
    public int status_code;

    public static class NewVersionData {
        private int upgradeFlag;
        private String upgradeInfo;
        private String upgradeUrl;
        private int versionCode;
        private String versionName;

        public int getUpgradeFlag() {
            return upgradeFlag;
        }

        public String getUpgradeInfo() {
            return upgradeInfo;
        }

        public String getUpgradeUrl() {
            return upgradeUrl;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setUpgradeFlag(int upgradeFlag) {
            this.upgradeFlag = upgradeFlag;
        }

        /**
         * This is the only setter in NewVersionData that returns the instance, so it alone can be
         * chained. Unset ints read 0 and unset strings are null.
         */
        public NewVersionData setUpgradeInfo(String upgradeInfo) {
            this.upgradeInfo = upgradeInfo;
            return this;
        }

        public void setUpgradeUrl(String upgradeUrl) {
            this.upgradeUrl = upgradeUrl;
        }

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }
    }
}
