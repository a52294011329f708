/*
 * Pairs a NaModel with a list of SfObjectListBean objects on top of BaseResponse status, each
 * readable and replaceable through its own getter and setter.
 */
package com.zenmebex.base_model.response;

import com.zenmebex.base_model.bean.SfObjectListBean;
import com.zenmebex.base_model.model.NaModel;

import java.util.List;

public class AddObjectResponse extends BaseResponse{

    private NaModel na_info;
    private List<SfObjectListBean> sf_obj_list;

    public NaModel getNaInfo() {
        return na_info;
    }

    public void setNaInfo(NaModel naModel) {
        na_info = naModel;
    }

    public List<SfObjectListBean> getSfObjList() {
        return sf_obj_list;
    }

    public void setSfObjList(List<SfObjectListBean> sfObjList) {
        this.sf_obj_list = sfObjList;
    }

}
