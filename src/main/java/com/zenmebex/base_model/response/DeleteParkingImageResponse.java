/*
 * Wraps a list of SfObjListBean entries with BaseResponse status, exposed through a plain getter
 * and setter.
 */
package com.zenmebex.base_model.response;

import java.util.List;

public class DeleteParkingImageResponse extends BaseResponse{

    private List<SfObjListBean> sf_obj_list;

    public List<SfObjListBean> getSf_obj_list() {
        return sf_obj_list;
    }

    public void setSf_obj_list(List<SfObjListBean> sf_obj_list) {
        this.sf_obj_list = sf_obj_list;
    }
}
