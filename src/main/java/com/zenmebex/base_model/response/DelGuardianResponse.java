/*
 * Holds the same pair of people lists as the other people responses: a List for carefor entries
 * and an ArrayList for guardians, both read-only here.
 */
package com.zenmebex.base_model.response;

import com.zenmebex.base_model.model.PeopleModel;

import java.util.ArrayList;
import java.util.List;

public class DelGuardianResponse extends BaseResponse {

    private List<PeopleModel> carefor_list;
    private ArrayList<PeopleModel> guardian_list;


    public List<PeopleModel> getCareforList() {
        return carefor_list;
    }

    public ArrayList<PeopleModel> getGuardianList() {
        return guardian_list;
    }
}
