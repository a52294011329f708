/*
 * Request body holding one object id, fixed at construction and with no accessors.
 */
package com.zenmebex.base_model.request;

public class DeleteHistoryParam {

    private String obj_id;

    public DeleteHistoryParam(String obj_id) {
        this.obj_id = obj_id;
    }
}
