/*
 * Sends a batch location update. execute expects params[0] to be a List and params[1] a Location,
 * and builds the request through ReqParamUtil. The call runs on the IO scheduler and the
 * BaseResponse arrives on the Android main thread.
 */
package com.zenmebex.base_model.model;

import android.location.Location;

import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.response.BaseResponse;
import com.zenmebex.base_model.util.ReqParamUtil;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BatchUpdateLocationModel extends BaseModel<BaseResponse> {
    @Override
    public Observable<BaseResponse> execute() {
        return HttpHelper.getApiService().batchUpdateLocation(ReqParamUtil.getBatchUpdateLocationParam((List) params[0],(Location) params[1]))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());    }
}
