package com.zenmebex.base_model.response;

import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.bean.DeviceBean;
import com.zenmebex.base_model.bean.NaInfoListBean;
import com.zenmebex.base_model.bean.SfObjectListBean;
import com.zenmebex.base_model.util.SFObjectActionManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of sf_object/sync: one server action per object, applied locally by doNext, except the
 * objects and devices added on the server side, which doServerAdd applies. It also carries the
 * device indexes of the user's devices and the claims other accounts made on them.
 */
public class SyncResponse extends BaseResponse {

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
    private static final String ACTION_SERVER_ADD_OBJ = "server_add_obj";
    private static final String ACTION_SERVER_ADD_DEVICE = "server_add_device";

    private List<SfObjectListBean> sf_obj_list;
    private List<DeviceBean> device_list;
    private List<NaInfoListBean> na_info_list;

    public List<SfObjectListBean> getSfObjectList() {
        return sf_obj_list;
    }

    public List<DeviceBean> getDeviceList() {
        return device_list;
    }

    public List<NaInfoListBean> getNaInfoList() {
        return na_info_list;
    }

    /**
     * The same actions as at login. Every entry needs a non-null action; unmatched actions, the
     * server-side additions among them, are skipped. The owner's BLE devices follow the new list.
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
        DataModel.getInstance().getExternalUtils().syncOwnerDevices();
    }

    /**
     * Applies the objects and devices added on the server side and returns the MAC address of
     * each one's first device, whose pending claim record is then no longer needed. Never null.
     */
    public List<String> doServerAdd() {
        List<String> macList = new ArrayList<>();
        if (sf_obj_list != null) {
            for (SfObjectListBean sfObject : sf_obj_list) {
                if (ACTION_SERVER_ADD_OBJ.equals(sfObject.getAction())) {
                    SFObjectActionManager.getInstance().actionServerAddObject(sfObject);
                } else if (ACTION_SERVER_ADD_DEVICE.equals(sfObject.getAction())) {
                    SFObjectActionManager.getInstance().actionServerAddDevice(sfObject);
                } else {
                    continue;
                }
                if (sfObject.getDeviceinfolist() != null && sfObject.getDeviceinfolist().size() > 0) {
                    macList.add(sfObject.getDeviceinfolist().get(0).getMacAddr());
                }
            }
        }
        return macList;
    }
}
