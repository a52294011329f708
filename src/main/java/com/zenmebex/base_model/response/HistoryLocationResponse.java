/*
 * Carries a list of HistoryLocationBean points with BaseResponse status; the setter replaces the
 * whole list rather than appending to it.
 */
package com.zenmebex.base_model.response;

import com.zenmebex.base_model.bean.HistoryLocationBean;

import java.util.List;

public class HistoryLocationResponse extends BaseResponse {

    private List<HistoryLocationBean> location_list;

    public List<HistoryLocationBean> getLocationList() {
        return location_list;
    }

    public void setLocationList(List<HistoryLocationBean> loc_list) {
        location_list = loc_list;
    }

}
