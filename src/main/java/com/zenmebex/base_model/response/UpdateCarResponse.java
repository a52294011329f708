package com.zenmebex.base_model.response;

import com.zenmebex.base_model.bean.SfObjectListBean;
import com.zenmebex.base_model.model.NaModel;

import java.util.List;

/**
 * Reply of binding or unbinding a device to an object: the device ids the server took, the object
 * as it now stands, and, when the device belongs to another account (status -11), who owns it.
 */
public class UpdateCarResponse extends BaseResponse {
    private List<String> sf_device_success_id_list;
    private SfObjectListBean sf_obj;
    private NaModel na_info;

    public List<String> getSf_device_success_id_list() {
        return sf_device_success_id_list;
    }

    public SfObjectListBean getSf_obj() {
        return sf_obj;
    }

    public NaModel getNaInfo() {
        return na_info;
    }
}
