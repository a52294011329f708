/*
 * Builds update-object parameters from params[0], which must hold a String or the cast throws.
 * They are built when execute is called, on the calling thread; the request is subscribed on io
 * and observed on the main thread.
 */
package com.zenmebex.base_model.model;

import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.response.UpdateObjectResponse;
import com.zenmebex.base_model.util.ReqParamUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.schedulers.Schedulers;

public class UpdateObjectModel extends BaseModel<UpdateObjectResponse> {
	@Override
	public Observable<UpdateObjectResponse> execute() {
		return HttpHelper.getApiService().updateObject(ReqParamUtil.getUpdateObjectParam(
				(String) params[0])).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
	}
}
