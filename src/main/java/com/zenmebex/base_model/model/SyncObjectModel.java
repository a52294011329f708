/*
 * Sends a sync request on subscription. just("").flatMap defers building the sync parameters, so
 * each subscriber gets fresh ones built on the io scheduler, with results observed on the main
 * thread.
 */
package com.zenmebex.base_model.model;

import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.response.SyncResponse;
import com.zenmebex.base_model.util.ReqParamUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.schedulers.Schedulers;

public class SyncObjectModel extends BaseModel<SyncResponse> {
	@Override
	public Observable<SyncResponse> execute() {
		return Observable.just("").flatMap(s->
				HttpHelper.getApiService().syncObject(ReqParamUtil.getSyncParam())).subscribeOn(
						Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
	}
}
