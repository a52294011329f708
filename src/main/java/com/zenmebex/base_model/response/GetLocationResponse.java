package com.zenmebex.base_model.response;

import com.zenmebex.base_model.bean.SfObjectListBean;

import java.util.List;

/**
 * Carries a list of SfObjectListBean locations with a status code.
 */
public class GetLocationResponse extends BaseResponse {

    private List<SfObjectListBean> sf_obj_list;

    public List<SfObjectListBean> getSfObjList() {
        return sf_obj_list;
    }

    public void setSfObjList(List<SfObjectListBean> sfObjList) {
        this.sf_obj_list = sfObjList;
    }

    /**
     * Checks the code only, skipping the base class's timestamp storage, logging, sync and logout.
     */
    @Override
    public boolean success() {
        return status_code == 0;
    }
}
