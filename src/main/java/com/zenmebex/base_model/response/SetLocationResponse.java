/*
 * Reply wrapper for a list of SfObjListBean entries, exposed through snake_case accessors.
 */
package com.zenmebex.base_model.response;

import java.util.List;

public class SetLocationResponse extends BaseResponse {

    private List<SfObjListBean> sf_obj_list;

    public List<SfObjListBean> getSf_obj_list() {
        return sf_obj_list;
    }

    public void setSf_obj_list(List<SfObjListBean> sf_obj_list) {
        this.sf_obj_list = sf_obj_list;
    }
}
