/*
 * Carries one UploadSfObjectBean, a list of DeviceListBean items and a long list timestamp; the
 * object and list are null and the timestamp is 0 until set.
 */
package com.zenmebex.base_model.request;

import com.zenmebex.base_model.bean.DeviceListBean;
import com.zenmebex.base_model.bean.UploadSfObjectBean;

import java.util.List;

public class UpdateCarParam {
    private UploadSfObjectBean local_sf_obj;

    /**
     * setDevices keeps the caller's list, so later edits to that list change what this object
     * holds.
     */
    private List<DeviceListBean> devices;
    private long sf_obj_list_timestamp;

    public List<DeviceListBean> getDevices() {
        return devices;
    }

    public UploadSfObjectBean getLocal_sf_obj() {
        return local_sf_obj;
    }

    public long getSf_obj_list_timestamp() {
        return sf_obj_list_timestamp;
    }

    public void setDevices(List<DeviceListBean> devices) {
        this.devices = devices;
    }

    public void setLocal_sf_obj(UploadSfObjectBean local_sf_obj) {
        this.local_sf_obj = local_sf_obj;
    }

    public void setSf_obj_list_timestamp(long sf_obj_list_timestamp) {
        this.sf_obj_list_timestamp = sf_obj_list_timestamp;
    }
}
