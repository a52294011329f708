/*
 * Carries two PeopleModel lists, carefor and guardian, on top of BaseResponse's status handling;
 * neither has a setter, so both are read-only here.
 */
package com.zenmebex.base_model.response;

import com.zenmebex.base_model.model.PeopleModel;

import java.util.List;

public class AcceptInviteResponse extends BaseResponse {

    private List<PeopleModel> carefor_list;
    private List<PeopleModel> guardian_list;


    public List<PeopleModel> getCareforList() {
        return carefor_list;
    }

    public List<PeopleModel> getGuardianList() {
        return guardian_list;
    }
}
