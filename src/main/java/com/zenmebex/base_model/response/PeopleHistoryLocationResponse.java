/*
 * Reply wrapper for a list of history location entries; its getter and setter name it a location
 * list even though the field is account_location_list.
 */
package com.zenmebex.base_model.response;

import com.zenmebex.base_model.bean.HistoryLocationBean;

import java.util.List;

public class PeopleHistoryLocationResponse extends BaseResponse {

    private List<HistoryLocationBean> account_location_list;

    public List<HistoryLocationBean> getLocationList() {
        return account_location_list;
    }

    public void setLocationList(List<HistoryLocationBean> account_location_list) {
        this.account_location_list = account_location_list;
    }

}
