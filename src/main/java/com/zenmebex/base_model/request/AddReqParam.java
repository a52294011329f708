/*
 * Payload for adding objects: the object list plus a timestamp stamped on that list.
 */
package com.zenmebex.base_model.request;

import com.zenmebex.base_model.bean.UploadSfObjectBean;

import java.io.Serializable;
import java.util.List;

public class AddReqParam implements Serializable {
    private List<UploadSfObjectBean> sf_obj_list;
    /**
     * Primitive long, so a timestamp that is never set reads as 0 rather than null.
     */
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
