package com.zenmebex.base_model.response;

import com.zenmebex.base_model.bean.SfObjectListBean;
import com.zenmebex.base_model.util.SFObjectActionManager;

import java.util.List;

/**
 * Reply of sf_object/update: the server's action for each object sent, applied locally by doNext.
 */
public class UpdateObjectResponse extends BaseResponse {

    private static final String ACTION_ADD = "add";
    private static final String ACTION_UPDATE = "update";
    private static final String ACTION_DELETE = "delete";
    private static final String ACTION_UPLOAD = "upload";
    private static final String ACTION_UPDATE_ALL = "update_all";
    private static final String ACTION_UPLOAD_ALL = "upload_all";
    private static final String ACTION_UPDATE_IMAGE = "update_image";
    private static final String ACTION_UPDATE_IMAGE_2 = "update_image2";
    private static final String ACTION_UPLOAD_IMAGE = "upload_image";
    private static final String ACTION_UPLOAD_IMAGE_2 = "upload_image2";
    private static final String ACTION_NO_CHANGE = "no_change";

    private List<SfObjectListBean> sf_obj_list;

    /**
     * Every entry needs a non-null action; unmatched actions are skipped.
     */
    public void doNext() {
        if (sf_obj_list != null) {
            for (SfObjectListBean sfObject : sf_obj_list) {
                switch (sfObject.getAction()) {
                    case ACTION_ADD:
                        SFObjectActionManager.getInstance().actionAdd(sfObject);
                        break;
                    case ACTION_UPDATE:
                        SFObjectActionManager.getInstance().actionUpdate(sfObject);
                        break;
                    case ACTION_DELETE:
                        SFObjectActionManager.getInstance().actionDelete(sfObject);
                        break;
                    case ACTION_UPLOAD:
                        SFObjectActionManager.getInstance().actionUpload(sfObject);
                        break;
                    case ACTION_UPDATE_ALL:
                        SFObjectActionManager.getInstance().actionUpdateAll(sfObject);
                        break;
                    case ACTION_UPDATE_IMAGE:
                        SFObjectActionManager.getInstance().actionUpdateImage(sfObject);
                        break;
                    case ACTION_UPDATE_IMAGE_2:
                        SFObjectActionManager.getInstance().actionUpdateParkingImage(sfObject);
                        break;
                    case ACTION_UPLOAD_ALL:
                    case ACTION_UPLOAD_IMAGE:
                    case ACTION_UPLOAD_IMAGE_2:
                        SFObjectActionManager.getInstance().actionUploadAllAndImage(sfObject);
                        break;
                    case ACTION_NO_CHANGE:
                        SFObjectActionManager.getInstance().actionNoChange(sfObject);
                        break;
                }
            }
        }
    }
}
