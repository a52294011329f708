/*
 * Serializable body that pairs a list of UploadSfObjectBean items with a long list timestamp, as
 * SetLocationReqParam does for location beans.
 */
package com.zenmebex.base_model.request;

import com.zenmebex.base_model.bean.UploadSfObjectBean;

import java.io.Serializable;
import java.util.List;

public class UpdateReqParam implements Serializable {

    /**
     * The list is stored by reference and stays null until set; the timestamp stays 0.
     */
    private List<UploadSfObjectBean> sf_obj_list;
    private long sf_obj_list_timestamp;

    public List<UploadSfObjectBean> getSf_obj_list() {
        return sf_obj_list;
    }

    public long getSf_obj_list_timestamp() {
        return sf_obj_list_timestamp;
    }

    public void setSf_obj_list(List<UploadSfObjectBean> sf_obj_list) {
        this.sf_obj_list = sf_obj_list;
    }

    public void setSf_obj_list_timestamp(long sf_obj_list_timestamp) {
        this.sf_obj_list_timestamp = sf_obj_list_timestamp;
    }
}
