/*
 * Bundles what a login request carries: client details, two object lists and a list timestamp,
 * with plain getters and setters and no checks. Because it implements Serializable, Java
 * serialization succeeds only if ClientInfoBean, the stored list implementations and their
 * elements are serializable too.
 */
package com.zenmebex.base_model.request;

import com.zenmebex.base_model.bean.ClientInfoBean;
import com.zenmebex.base_model.bean.LocalSfObjectBean;
import com.zenmebex.base_model.bean.UploadSfObjectBean;

import java.io.Serializable;
import java.util.List;

public class LoginReqParam implements Serializable {

    private ClientInfoBean client_info;
    /**
     * The setters store the caller's list itself, so later changes to that list show up in this
     * request; a list that is never set stays null, not empty.
     */
    private List<UploadSfObjectBean> dirty_sf_obj_list;
    private List<LocalSfObjectBean> local_sf_obj_list;
    private long sf_obj_list_timestamp;

    public ClientInfoBean getClient_info() {
        return client_info;
    }

    public List<UploadSfObjectBean> getDirty_sf_obj_list() {
        return dirty_sf_obj_list;
    }

    public List<LocalSfObjectBean> getLocal_sf_obj_list() {
        return local_sf_obj_list;
    }

    public long getSf_obj_list_timestamp() {
        return sf_obj_list_timestamp;
    }

    public void setClient_info(ClientInfoBean client_info) {
        this.client_info = client_info;
    }

    public void setDirty_sf_obj_list(List<UploadSfObjectBean> dirty_sf_obj_list) {
        this.dirty_sf_obj_list = dirty_sf_obj_list;
    }

    public void setLocal_sf_obj_list(List<LocalSfObjectBean> local_sf_obj_list) {
        this.local_sf_obj_list = local_sf_obj_list;
    }

    public void setSf_obj_list_timestamp(long sf_obj_list_timestamp) {
        this.sf_obj_list_timestamp = sf_obj_list_timestamp;
    }
}
