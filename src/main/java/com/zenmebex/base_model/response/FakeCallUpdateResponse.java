/*
 * Returns a fake call bean of the same nested type FakeCallUpdateParam uses, with status handling
 * inherited from BaseResponse.
 */
package com.zenmebex.base_model.response;

import com.zenmebex.base_model.request.FakeCallUpdateParam;

public class FakeCallUpdateResponse extends BaseResponse {

    private FakeCallUpdateParam.FakecallBean fakecall;

    public FakeCallUpdateParam.FakecallBean getFakecall() {
        return fakecall;
    }

    public void setFakecall(FakeCallUpdateParam.FakecallBean fakecall) {
        this.fakecall = fakecall;
    }

}
