/*
 * Serializable body holding a list of object id strings, read and replaced whole through
 * getSfObjIdList and setSfObjIdList.
 */
package com.zenmebex.base_model.request;

import java.io.Serializable;
import java.util.List;

public class QueryObjectReqParam implements Serializable {
    private List<String> sf_obj_id_list;

    public List<String> getSfObjIdList() {
        return sf_obj_id_list;
    }

    public void setSfObjIdList(List<String> sfObjIdList) {
        sf_obj_id_list = sfObjIdList;
    }
}
