/*
 * Reports, for one object id, which account ids the server failed or succeeded to process,
 * together with BaseResponse status.
 */
package com.zenmebex.base_model.response;

import java.util.List;

public class CrossDeleteResponse extends BaseResponse{

    private String obj_id;
    private List<String> sf_account_id_failed_list;
    private List<String> sf_account_id_success_list;

    public String getObjId() {
        return obj_id;
    }

    public List<String> getSfAccountIdFailedList() {
        return sf_account_id_failed_list;
    }

    public List<String> getSfAccountIdSuccessList() {
        return sf_account_id_success_list;
    }

    public void setObjId(String objId) {
        this.obj_id = objId;
    }

    public void setSfAccountIdFailedList(List<String> sfAccountIdFailedList) {
        this.sf_account_id_failed_list = sfAccountIdFailedList;
    }

    public void setSfAccountIdSuccessList(List<String> sfAccountIdSuccessList) {
        this.sf_account_id_success_list = sfAccountIdSuccessList;
    }

    /**
     * Success depends only on the failed list being empty; the success list is not consulted, so
     * an empty failed list counts as success even if no account succeeded.
     */
    public boolean unShareSuccess(){
        return sf_account_id_failed_list.isEmpty();
    }
}
