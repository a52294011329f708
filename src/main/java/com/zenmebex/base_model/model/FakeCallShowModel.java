/*
 * Plain mutable holder of two int settings (callMethod, ringWay), a long callTime and a
 * FakeCallUpdateParam.FakecallBean.ContactListBean contact. The accessors only store and return
 * values, with no validation and no defaults beyond Java's zero and null.
 */
package com.zenmebex.base_model.model;

import com.zenmebex.base_model.request.FakeCallUpdateParam;

public class FakeCallShowModel {
    private int callMethod;

    public int getCallMethod() {
        return callMethod;
    }

    public void setCallMethod(int callMethod) {
        this.callMethod = callMethod;
    }

    public long getCallTime() {
        return callTime;
    }

    public void setCallTime(long callTime) {
        this.callTime = callTime;
    }

    private long callTime;

    public int getRingWay() {
        return ringWay;
    }

    public void setRingWay(int ringWay) {
        this.ringWay = ringWay;
    }

    private int ringWay;

    public FakeCallUpdateParam.FakecallBean.ContactListBean getContactListBean() {
        return contactListBean;
    }

    public void setContactListBean(FakeCallUpdateParam.FakecallBean.ContactListBean contactListBean) {
        this.contactListBean = contactListBean;
    }

    private FakeCallUpdateParam.FakecallBean.ContactListBean contactListBean;


}
