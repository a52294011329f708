package com.zenmebex.base_model.model;

import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.response.UpdateObjectResponse;
import com.zenmebex.base_model.util.ReqParamUtil;

import rx.android.schedulers.a_2;
import rx.e;
import rx.schedulers.c_2;

public class UpdateObjectModel extends BaseModel<UpdateObjectResponse> {
	@Override
	public e<UpdateObjectResponse> execute() {
		// params[0] must be a String; an empty array throws ArrayIndexOutOfBoundsException,
		// another type ClassCastException.
		return HttpHelper.getApiService().updateObject(ReqParamUtil.getUpdateObjectParam(
				(String) params[0])).w5(c_2.e()).I3(a_2.c());
	}
}
