/*
 * Reports which object ids the server failed or succeeded to delete, with BaseResponse status.
 */
package com.zenmebex.base_model.response;

import java.util.List;

public class DeleteResponse extends BaseResponse {

    private List<String> sf_obj_id_failed_list;
    private List<String> sf_obj_id_success_list;

    public List<String> getSf_obj_id_failed_list() {
        return sf_obj_id_failed_list;
    }

    public List<String> getSf_obj_id_success_list() {
        return sf_obj_id_success_list;
    }

    public void setSf_obj_id_failed_list(List<String> sf_obj_id_failed_list) {
        this.sf_obj_id_failed_list = sf_obj_id_failed_list;
    }

    public void setSf_obj_id_success_list(List<String> sf_obj_id_success_list) {
        this.sf_obj_id_success_list = sf_obj_id_success_list;
    }


    /**
     * Only the failed list decides the result: zero failed ids gives true regardless of what the
     * success list holds.
     */
    public boolean deleteSuccess(){
        return sf_obj_id_failed_list.size() == 0;
    }
}
