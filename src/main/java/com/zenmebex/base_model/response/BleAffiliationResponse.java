/*
 * Returns a list of BleAffiliationModel entries, each linking a MAC address to an attachable flag
 * and an AccountListBean, with BaseResponse status handling inherited.
 */
package com.zenmebex.base_model.response;

import com.zenmebex.base_model.bean.AccountListBean;

import java.util.List;

public class BleAffiliationResponse extends BaseResponse {
    private List<BleAffiliationModel> sf_obj_list;

    public List<BleAffiliationModel> getSf_obj_list() {
        return sf_obj_list;
    }

    /**
     * Returns this so the setter can be chained.
     */
    public BleAffiliationResponse setSf_obj_list(List<BleAffiliationModel> sf_obj_list) {
        this.sf_obj_list = sf_obj_list;
        return this;
    }

    /**
     * attachable is kept as an int and none of its values are interpreted here; mac_addr is stored
     * as the raw string given.
     */
    public static class BleAffiliationModel {
        private String mac_addr;
        private int  attachable;
        private AccountListBean account;

        public AccountListBean getAccount() {
            return account;
        }

        public int getAttachable() {
            return attachable;
        }

        public String getMac_addr() {
            return mac_addr;
        }

        public void setAccount(AccountListBean account) {
            this.account = account;
        }

        public void setAttachable(int attachable) {
            this.attachable = attachable;
        }

        public void setMac_addr(String mac_addr) {
            this.mac_addr = mac_addr;
        }
    }
}
