/*
 * Saves a tracked device's name and photo after an edit screen, either as a new object registered
 * with the server or as an update to an existing one, chosen by the flag given at construction.
 * For a new object, requestLogin can first obtain a token; requestAddObject then posts the
 * profile, and on success addObject2DB applies the returned server fields through performSave,
 * which persists locally and queues an upload. For an update, performSave marks the device dirty,
 * persists it, and reqUpdateObject clears the flags only when the server accepts. Steps that touch
 * the view first check that it is still attached, since network replies arrive later on the main
 * thread.
 */
package com.zenmebex.swiftfinder.component.partner.tutorials.editPhoto;

import android.text.TextUtils;

import com.zenmebex.base_core.base.BasePresenter;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.bean.SfObjectListBean;
import com.zenmebex.base_model.database.SFObjectProfile;
import com.zenmebex.base_model.database.UserProfile;
import com.zenmebex.base_model.response.AddObjectResponse;
import com.zenmebex.base_model.response.LoginResponse;
import com.zenmebex.base_model.response.UpdateObjectResponse;
import com.zenmebex.base_model.util.ReqParamUtil;
import com.zenmebex.base_model.util.UpdateAndSyncApiUtil;
import com.zenmebex.ble.device.BleDevice;
import com.zenmebex.ble.device.WirelessChargerDevice;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.config.UserPreferenceManagerImpl;
import com.zenmebex.swiftfinder.util.ImageFileHandler2;
import com.zenmebex.swiftfinder.util.RxTransformers;

import event.AddDeviceEvent;
import event.CarDeviceEvent;
import log.Logger;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EditPhotoPresenter extends BasePresenter<EditPhotoContract.View> implements EditPhotoContract.Presenter {

    private static final String TAG = "EditPhotoPresenter";
    /**
     * True when an existing object is being edited. It selects the update branch in performSave
     * and is also written into the controller's dirty flag in addObject2DB.
     */
    private boolean isUpdateDevice;

    public EditPhotoPresenter(boolean isUpdate) {
        this.isUpdateDevice = isUpdate;
    }

    /**
     * Runs after the server accepted a new object. It stops if the view is gone or if the view's
     * showNoImageDialog returns true for this picture name. If the name equals the localized
     * unnamed title, only the unnamed dialog is shown and nothing is saved here. Otherwise it
     * posts a CarDeviceEvent, saves through performSave and routes on success.
     */
    private void addObject2DB(BleDevice device, String finalName, String pictureNameUUID, SfObjectListBean object) {
        if (!isViewAttached() || getView().showNoImageDialog(pictureNameUUID)) {
            return;
        }
        if (!TextUtils.isEmpty(pictureNameUUID)) {
            device.getController().setPictureName(pictureNameUUID);
        }
        device.getController().setDirty(isUpdateDevice);
        String defaultName = getView().getContext().getResources().getString(R.string.unnamed_title);
        if (finalName.equals(defaultName) && isViewAttached()) {
            getView().showUnnamedDialog(defaultName, pictureNameUUID, object);
        } else {
            EventBus.getDefault().post(new CarDeviceEvent("device_tag"));
            boolean result = performSave(device, finalName, pictureNameUUID, object);
            if (result && isViewAttached()) {
                getView().route();
            }
        }
    }

    /**
     * Sends the device's model name to the update endpoint on the io scheduler and handles the
     * reply on the main thread. Success clears the dirty and picture-changed flags that
     * performSave set. A failed response or an error sets dirty to true again and only logs.
     */
    private void reqUpdateObject(BleDevice device) {
        Observable.create((Subscriber<? super String> subscriber) -> subscriber.onNext(device.getModelName()))
                .flatMap((String modelName) -> HttpHelper.getApiService().updateObject(ReqParamUtil.getUpdateObjectParam(modelName)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((UpdateObjectResponse response) -> {
                    if (response.success()) {
                        device.getController().setDirty(false);
                        device.getController().setPictureChanged(false);
                        response.doNext();
                    } else {
                        device.getController().setDirty(true);
                        Logger.error(TAG, "update object failed in EditPhotoPresenter error msg : " + response.getErrorMsg());
                    }
                }, (Throwable throwable) -> {
                    device.getController().setDirty(true);
                    Logger.error(TAG, "update object throwable in EditPhotoPresenter error msg : " + throwable.toString());
                });
    }

    /**
     * Returns false only when the view is detached; otherwise it returns true whether or not the
     * picture changed. A picture name is adopted only if it is non-empty, differs from the stored
     * one and its image file exists. Example: stored "a" and new "b" with its file present, in
     * update mode, gives a changed picture, and file "a" is deleted after persisting. New "b"
     * without a file keeps "a" and deletes nothing.
     */
    @Override
    public boolean performSave(BleDevice device, String finalName, String pictureNameUUID, SfObjectListBean object) {
        boolean pictureNameUUIDChanged = false;
        if (!isViewAttached()) {
            return pictureNameUUIDChanged;
        }
        device.getController().setObjectName(finalName);
        // Read before setPictureName can replace it, so the old file can still be found and
        // deleted below.
        String oldImageFileName = device.getController().getObjectProfile().getPictureNameUUID();
        if ((oldImageFileName == null || !oldImageFileName.equals(pictureNameUUID)) && pictureNameUUID != null && !pictureNameUUID.isEmpty()) {
            if (ImageFileHandler2.getImageFile(getView().getContext(), pictureNameUUID).exists()) {
                pictureNameUUIDChanged = true;
                device.getController().setPictureName(pictureNameUUID);
            }
        }
        // New object: copies the server's timestamps and image URL from the add response into the
        // controller before persisting, then queues an upload for this model name.
        if (!isUpdateDevice) {
            device.getController().setCreatedTime(object.getCreated_time());
            device.getController().setUpdatedTime(object.getTimestamp());
            device.getController().setPictureNameTimestamp(object.getImage_timestamp());
            device.getController().getObjectProfile().setPictureNameUrl(object.getImage_url());
            device.getController().persistObject();
            UpdateAndSyncApiUtil.getInstance().actionUpload(device.getModelName());
        } else {
            // Set before persistObject and before the update request; reqUpdateObject clears it
            // only on success.
            device.getController().setDirty(true);
            if (pictureNameUUIDChanged) {
                device.getController().setPictureChanged(true);
            }
            device.getController().persistObject();
            reqUpdateObject(device);
            // The old image is removed only when a new existing file replaced it, and only after
            // the new name was persisted.
            if (pictureNameUUIDChanged && oldImageFileName != null && !oldImageFileName.isEmpty()) {
                ImageFileHandler2.deleteImageFile(getView().getContext(), oldImageFileName);
            }
            UserPreferenceManagerImpl.getInstance(getView().getContext()).setListDataNewSfobjectId(device.getModelName());
        }

        return true;
    }

    /**
     * Shows loading, writes the picture name and the name into the controller (an empty name
     * becomes "unName"), then posts the controller's profile to the add endpoint off the main
     * thread. On success the first object in the reply goes to addObject2DB with the name as
     * given, and an AddDeviceEvent is posted. Status -11 shows the unbind dialog with the account
     * from the reply; other failures show the failure dialog; errors show the error dialog.
     */
    @Override
    public void requestAddObject(BleDevice device, String pictureNameUUID, String name) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        if (!TextUtils.isEmpty(pictureNameUUID)) {
            device.getController().setPictureName(pictureNameUUID);
        }
        device.getController().setObjectName(TextUtils.isEmpty(name) ? "unName" : name);
        Observable.create((Subscriber<? super SFObjectProfile> subscriber) -> subscriber.onNext(device.getController().getObjectProfile()))
                .flatMap((SFObjectProfile profile) -> HttpHelper.getApiService().addObject(ReqParamUtil.getAddObjectParam(profile)))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe((AddObjectResponse response) -> {
                    if (response.success()) {
                        if (device instanceof WirelessChargerDevice) {
                            ((WirelessChargerDevice) device).syncDeviceList();
                        }
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                        // Reads index 0, so the reply's object list must hold at least one entry.
                        SfObjectListBean object = response.getSfObjList().get(0);
                        addObject2DB(device, name, pictureNameUUID, object);
                        EventBus.getDefault().post(new AddDeviceEvent());
                    } else {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            if (response.getStatusCode() == -11) {
                                Logger.error(TAG, "add object failed error msg : " + response.getErrorMsg());
                                getView().showUnbindObjectDialog(1, device.getTrackingType().getLocalNames(),
                                        device.getController().getObjectProfile(), response.getNaInfo().getAccount());
                            } else {
                                getView().showFailureDialog(response.getErrorMsg(), "add object");
                            }
                        }
                    }
                }, (Throwable throwable) -> {
                    if (isViewAttached()) {
                        getView().hideLoading();
                        getView().showErrorDialog(throwable.toString(), "add object");
                    }
                });
    }

    /**
     * Logs in with ReqParamUtil's login parameters. On success the reply applies itself through
     * doNext, the stored user's auth token is set to "anonymous" and saved, and only then
     * requestAddObject runs, so the add request follows the saved profile. A failed reply just
     * hides loading; an error also shows an error dialog.
     */
    @Override
    public void requestLogin(BleDevice device, String pictureNameUUID, String name) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        // The empty string only starts the chain and is ignored by the login call.
        Observable.just("")
                .flatMap((String s) -> HttpHelper.getApiService().login(ReqParamUtil.getLoginParam()))
                .compose(RxTransformers.applySchedulers())
                .subscribe((LoginResponse loginResponse) -> {
                    if (loginResponse.success()) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                        loginResponse.doNext();
                        UserProfile profile = DataModel.getInstance().getUserHelper().getUserInfo();
                        profile.setUserAuthToken("anonymous");
                        DataModel.getInstance().getUserHelper().save(profile);
                        requestAddObject(device, pictureNameUUID, name);
                    } else {
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                    }
                }, (Throwable throwable) -> {
                    if (isViewAttached()) {
                        getView().hideLoading();
                        getView().showErrorDialog(throwable.toString(), "login in device edit");
                    }
                });
    }


}
