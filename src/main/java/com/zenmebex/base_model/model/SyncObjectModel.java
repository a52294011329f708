package com.zenmebex.base_model.model;

import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.response.SyncResponse;
import com.zenmebex.base_model.util.ReqParamUtil;

import rx.android.schedulers.a_2;
import rx.e;
import rx.schedulers.c_2;

public class SyncObjectModel extends BaseModel<SyncResponse> {
	@Override
	public e<SyncResponse> execute() {
		// The lambda ignores its argument; the parameters always come from
		// ReqParamUtil.getSyncParam().
		return e.M2("").b2(s->
				HttpHelper.getApiService().syncObject(ReqParamUtil.getSyncParam())).w5(
						c_2.e()).I3(a_2.c());
	}
}
