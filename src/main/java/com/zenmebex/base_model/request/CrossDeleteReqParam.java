/*
 * Payload for a cross delete, naming one object id and a list of account ids; the getter returns
 * the same list instance the setter stored.
 */
package com.zenmebex.base_model.request;

import java.io.Serializable;
import java.util.List;

public class CrossDeleteReqParam implements Serializable {
    private List<String> account_id_list;
    private String obj_id;

    public List<String> getAccountIdList() {
        return account_id_list;
    }

    public String getObjId() {
        return obj_id;
    }

    public void setAccountIdList(List<String> account_id_list) {
        this.account_id_list = account_id_list;
    }

    public void setObjId(String obj_id) {
        this.obj_id = obj_id;
    }
}
