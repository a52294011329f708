/*
 * Holds an emergency call list as a raw List, so its element type is not checked when it is read
 * or set.
 */
package com.zenmebex.base_model.response;

import java.util.List;

public class EmergencyGetResponse extends BaseResponse {

    private List emergency_call_list;

    public List getEmergency_call_list() {
        return emergency_call_list;
    }

    public void setEmergency_call_list(List emergency_call_list) {
        this.emergency_call_list = emergency_call_list;
    }
}
