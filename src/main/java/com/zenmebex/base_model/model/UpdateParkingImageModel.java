package com.zenmebex.base_model.model;

import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.response.UpdateParkingImageResponse;
import com.zenmebex.base_model.util.ReqParamUtil;

import rx.android.schedulers.a_2;
import rx.e;
import rx.schedulers.c_2;

public class UpdateParkingImageModel extends BaseModel<UpdateParkingImageResponse> {
	@Override
	public e<UpdateParkingImageResponse> execute() {
		// params[0] must be a String, else ClassCastException; an empty params array throws
		// ArrayIndexOutOfBoundsException.
		return HttpHelper.getApiService().updateParkingImage(ReqParamUtil
						.getUpdateParkingImageParam((String) params[0])).w5(c_2.e()).I3(a_2.c());
	}
}
