/*
 * Fires one-off uploads, queries and syncs through the Retrofit ApiService using RxJava 1, with
 * request bodies built by ReqParamUtil. Every Rx call subscribes on the io scheduler and nothing
 * is returned to the caller: most handlers pass a successful response to its own doNext and only
 * log a failure or error, while reqGetLocation saves each returned location and updateSettings
 * records the outcome in the user helper's dirty flag. Only queryObjectShare, reqGetLocation and
 * updateSettings observe on the main thread; the others run their handlers on an io thread.
 * Location updates are not sent here but queued on UpdateLocationExecutor.
 */
package com.zenmebex.base_model.util;

import com.zenmebex.base_model.ApiService;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.bean.SfObjectListBean;

import java.util.List;

import log.Logger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpdateAndSyncApiUtil {

    private static final String TAG = "UpdateAndSyncApiUtil";

    private static UpdateAndSyncApiUtil instance;
    /**
     * Fetched once in the constructor; several methods below call HttpHelper.getApiService() again
     * per request instead.
     */
    private ApiService apiService;

    private UpdateAndSyncApiUtil() {
        apiService = HttpHelper.getApiService();
    }

    public static synchronized UpdateAndSyncApiUtil getInstance() {
        if (null == instance) {
            instance = new UpdateAndSyncApiUtil();
        }

        return instance;
    }

    public void actionUpload(String objId) {
        // Sends the mark-as-lost parameters for the object; with no observeOn, the result handler
        // and doNext run on the io thread.
        apiService.updateObject(ReqParamUtil.getMarkAsLostAndUpdateIsLostParam(objId))
                .subscribeOn(Schedulers.io()).subscribe(updateObjectResponse -> {
            if (!updateObjectResponse.success()) {
                Logger.error(TAG, "upload object besides image failed " + updateObjectResponse.getErrorMsg());
                return;
            }
            updateObjectResponse.doNext();
        }, throwable -> Logger.error(TAG, "upload object besides image throwable " + throwable.toString()));
    }

    public void actionUploadBesidesImage(String objId) {
        apiService.updateObject(ReqParamUtil.getUpdateObjectBesidesImageParam(objId))
                .subscribeOn(Schedulers.io()).subscribe(updateObjectResponse -> {
            if (!updateObjectResponse.success()) {
                Logger.error(TAG, "upload object besides image failed " + updateObjectResponse.getErrorMsg());
                return;
            }
            updateObjectResponse.doNext();
        }, throwable -> Logger.error(TAG, "upload object besides image throwable " + throwable.toString()));
    }

    public void actionUploadAllAndImage(String objId) {
        // Emits the id once and builds the full update request inside flatMap, so the parameter
        // building in ReqParamUtil also runs on the io thread rather than the caller's.
        Observable.create((Observable.OnSubscribe<String>) subscriber -> subscriber.onNext(objId))
                .flatMap(s -> HttpHelper.getApiService().updateObject(ReqParamUtil.getUpdateObjectParam(s)))
                .subscribeOn(Schedulers.io())
                .subscribe(updateObjectResponse -> {
                    if (!updateObjectResponse.success()) {
                        Logger.error(TAG, "upload object all and image failed " + updateObjectResponse.getErrorMsg());
                    } else {
                        updateObjectResponse.doNext();
                    }
                }, throwable -> Logger.error(TAG, "upload object all and image throwable " + throwable.toString()));
    }

    public void queryObjectShare(String objId) {

        HttpHelper.getApiService()
                .queryObject(ReqParamUtil.getQueryObjectParam(objId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(queryObjectResponse -> {
                    if (queryObjectResponse.success()) {
                        queryObjectResponse.doNext();
                    } else {
                        Logger.error(TAG, "query failed " + queryObjectResponse.getErrorMsg());
                    }
                }, throwable -> Logger.error(TAG, "query failed " + throwable.toString()));
    }

    public void reqGetLocation(String objectId) {
        apiService
                .getLocation(ReqParamUtil.getGetLocationParam(objectId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.success()) {
                        List<SfObjectListBean> objectList = response.getSfObjList();
                        SFObjectActionManager manager = SFObjectActionManager.getInstance();
                        // Each object in the response is stored through SFObjectActionManager on
                        // the main thread, in response order.
                        for (SfObjectListBean objectListBean : objectList) {
                            manager.saveLocation(objectListBean);
                        }
                    } else {
                        Logger.error(TAG, "get location failed in error msg : " + response.getErrorMsg());
                    }
                }, throwable -> {
                    Logger.error(TAG, "get location throwable in error msg : " + throwable.toString());
                });
    }

    public void syncObject() {
        // Observable.just is only a trigger: the sync parameters are built inside flatMap, on the
        // io thread, at subscription time rather than on the calling thread.
        Observable.just("")
                .flatMap(s -> HttpHelper.getApiService().syncObject(ReqParamUtil.getSyncParam()))
                .subscribeOn(Schedulers.io())
                .subscribe(syncResponse -> {
                    if (!syncResponse.success()) {
                        Logger.error(TAG, "切换到后台 sync failed error msg " + syncResponse.getErrorMsg());
                    } else {
                        syncResponse.doNext();
                    }
                }, throwable -> Logger.error(TAG, "切换到后台 sync and error " + throwable.toString()));
    }

    public void updateLocation(String objId) {
        // Queued on the executor's single thread with a fixed status-change event, so it runs
        // after any location or update request queued earlier.
        UpdateLocationExecutor.getInstance().setLocation(objId, "event_set_location_status_change");
    }

    public void updateSettings() {
        HttpHelper.getApiService()
                .updateSettings(ReqParamUtil.getSettingsParam())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse -> {
                    // A rejected upload and a thrown error both leave the settings marked dirty;
                    // only a successful response clears the flag.
                    if (baseResponse.success()) {
                        (DataModel.getInstance().getUserHelper()).setDirty(false);
                    } else {
                        (DataModel.getInstance().getUserHelper()).setDirty(true);
                    }
                }, throwable -> {
                    (DataModel.getInstance().getUserHelper()).setDirty(true);
                    Logger.error(TAG, "update settings failed " + throwable.toString());
                });
    }
}
