/*
 * Defers building the login request. Observable.just("").flatMap calls ReqParamUtil.getLoginParam
 * and the API only when the Observable is subscribed to, on the IO scheduler. The LoginResponse is
 * delivered on the main thread.
 */
package com.zenmebex.base_model.model;

import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.response.LoginResponse;
import com.zenmebex.base_model.util.ReqParamUtil;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginModel extends BaseModel<LoginResponse> {
    @Override
    public Observable<LoginResponse> execute() {
        return Observable.just("")
                .flatMap(s -> HttpHelper.getApiService().login(ReqParamUtil.getLoginParam())
                ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
