/*
 * Returns emergency contacts using the contact bean type defined in EmergencyUpdateParam, so query
 * results and update requests share one element class; status handling comes from BaseResponse.
 */
package com.zenmebex.base_model.response;

import com.zenmebex.base_model.request.EmergencyUpdateParam;

import java.util.List;

public class EmergencyQueryResponse extends BaseResponse{

    private List<EmergencyUpdateParam.EmergencyContactListBean> emergencyContactList;

    public List<EmergencyUpdateParam.EmergencyContactListBean> getEmergencyContactList() {
        return emergencyContactList;
    }

    public void setEmergencyContactList(List<EmergencyUpdateParam.EmergencyContactListBean> emergencyContactList) {
        this.emergencyContactList = emergencyContactList;
    }
}
