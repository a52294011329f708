/*
 * Payload for deleting objects by id, together with a timestamp for the object list.
 */
package com.zenmebex.base_model.request;

import java.io.Serializable;
import java.util.List;

public class DeleteReqParam implements Serializable {

    private List<String> sf_obj_id_list;
    /**
     * Primitive long, so a timestamp that is never set reads as 0.
     */
    private long sf_obj_list_timestamp;

    public List<String> getSf_obj_id_list() {
        return sf_obj_id_list;
    }

    public long getSf_obj_list_timestamp() {
        return sf_obj_list_timestamp;
    }

    public void setSf_obj_id_list(List<String> sf_obj_id_list) {
        this.sf_obj_id_list = sf_obj_id_list;
    }

    public void setSf_obj_list_timestamp(long sf_obj_list_timestamp) {
        this.sf_obj_list_timestamp = sf_obj_list_timestamp;
    }
}
