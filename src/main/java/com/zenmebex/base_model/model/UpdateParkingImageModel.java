/*
 * Sends a parking-image update whose parameters come from params[0] cast to String, so a
 * non-String value throws ClassCastException before any request exists. The parameters are built
 * when execute runs; the request is subscribed on io and observed on the main thread.
 */
package com.zenmebex.base_model.model;

import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.response.UpdateParkingImageResponse;
import com.zenmebex.base_model.util.ReqParamUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.schedulers.Schedulers;

public class UpdateParkingImageModel extends BaseModel<UpdateParkingImageResponse> {
	@Override
	public Observable<UpdateParkingImageResponse> execute() {
		return HttpHelper.getApiService().updateParkingImage(ReqParamUtil
						.getUpdateParkingImageParam((String) params[0])).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
	}
}
