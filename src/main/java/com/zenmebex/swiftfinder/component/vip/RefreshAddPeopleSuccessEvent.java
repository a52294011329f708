/*
 * Carries a message together with a person. WaitInviteActivity's subscriber shows the message in a
 * dialog and passes the person on to HaveCareForActivity.
 */
package com.zenmebex.swiftfinder.component.vip;

import com.zenmebex.base_model.model.PeopleModel;

public class RefreshAddPeopleSuccessEvent {
    private PeopleModel peopleModel;
    private String msg;

    /**
     * The message comes first in the arguments, which is the reverse of the field order.
     */
    public RefreshAddPeopleSuccessEvent(String msg, PeopleModel peopleModel) {
        this.peopleModel = peopleModel;
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
    public PeopleModel getPeopleModel() {
        return peopleModel;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPeopleModel(PeopleModel peopleModel) {
        this.peopleModel = peopleModel;
    }
}
