/*
 * Deletes an object on the server. execute casts params[0] to String, builds delete parameters
 * with ReqParamUtil and returns the API Observable. The call runs on the IO scheduler and emits on
 * the main thread.
 */
package com.zenmebex.base_model.model;

import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.response.DeleteResponse;
import com.zenmebex.base_model.util.ReqParamUtil;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DeleteObjectModel extends BaseModel<DeleteResponse> {
    @Override
    public Observable<DeleteResponse> execute() {
        return HttpHelper.getApiService().deleteObject(ReqParamUtil.getDeleteParam((String) params[0]))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
