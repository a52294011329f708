/*
 * Fetches a location. execute casts params[0] to String, builds the request with
 * ReqParamUtil.getGetLocationParam and returns the API Observable. The call is subscribed on IO
 * and observed on the Android main thread.
 */
package com.zenmebex.base_model.model;

import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.response.GetLocationResponse;
import com.zenmebex.base_model.util.ReqParamUtil;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetLocationModel extends BaseModel<GetLocationResponse> {
    @Override
    public Observable<GetLocationResponse> execute() {
        return HttpHelper.getApiService().getLocation(ReqParamUtil.getGetLocationParam((String)params[0]))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
