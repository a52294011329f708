/*
 * Deletes a parking image. execute takes params[0] as a String and turns it into request
 * parameters with ReqParamUtil. It returns the API call subscribed on the IO scheduler, with
 * results observed on the Android main thread.
 */
package com.zenmebex.base_model.model;

import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.response.DeleteParkingImageResponse;
import com.zenmebex.base_model.util.ReqParamUtil;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DelParkingImageModel extends BaseModel<DeleteParkingImageResponse> {
    @Override
    public Observable<DeleteParkingImageResponse> execute() {
        return HttpHelper.getApiService().delParkingImage(ReqParamUtil.getDelParkingImageParam((String) params[0]))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
