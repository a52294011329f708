/*
 * Payload naming a cross action code and the ids of the objects it applies to.
 */
package com.zenmebex.base_model.request;

import java.io.Serializable;
import java.util.List;

public class CrossCreateReqParam implements Serializable {
    /**
     * Primitive int, so an action code that is never set reads as 0.
     */
    private int cross_action;

    private List<String> sf_obj_id_list;

    public int getCross_action() {
        return cross_action;
    }

    public List<String> getSf_obj_id_list() {
        return sf_obj_id_list;
    }

    public void setCross_action(int cross_action) {
        this.cross_action = cross_action;
    }

    public void setSf_obj_id_list(List<String> sf_obj_id_list) {
        this.sf_obj_id_list = sf_obj_id_list;
    }
}
