/*
 * Reply wrapper that holds a list of NcovModel entries, read and replaced through the getter and
 * setter.
 */
package com.zenmebex.base_model.response;

import com.zenmebex.base_model.model.NcovModel;

import java.util.List;

public class NcovResponse extends BaseResponse {

    private List<NcovModel> ncov_list;

    public List<NcovModel> getNcovList() {
        return ncov_list;
    }

    public void setNcovList(List<NcovModel> massShootingList) {
        this.ncov_list = massShootingList;
    }

}
