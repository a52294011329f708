/*
 * Reply wrapper for a list of ShootingModel entries, which its accessors read and write through
 * the incident_list field.
 */
package com.zenmebex.base_model.response;

import com.zenmebex.base_model.model.ShootingModel;

import java.util.List;

public class ShootingEventResponse extends BaseResponse {

    private List<ShootingModel> incident_list;
    private List<ShootingModel> massShootingList;

    public List<ShootingModel> getShootingList() {
        return incident_list;
    }

    public void setShootingList(List<ShootingModel> massShootingList) {
        this.incident_list = massShootingList;
    }

}
