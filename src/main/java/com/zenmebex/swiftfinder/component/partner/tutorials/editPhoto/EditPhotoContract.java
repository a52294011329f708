/*
 * Pairs the operations EditPhotoActivity calls on its presenter with the callbacks the view offers
 * while a device's name and photo are saved.
 */
package com.zenmebex.swiftfinder.component.partner.tutorials.editPhoto;

import com.zenmebex.base_core.base.BaseView;
import com.zenmebex.base_model.bean.AccountListBean;
import com.zenmebex.base_model.bean.SfObjectListBean;
import com.zenmebex.base_model.database.SFObjectProfile;
import com.zenmebex.ble.device.BleDevice;

public class EditPhotoContract {
    public interface Presenter {
        void requestLogin(BleDevice device, String objectId, String objectToken);

        void requestAddObject(BleDevice device, String imageFileName, String objectName);

        /**
         * Returns whether the save went through; EditPhotoActivity moves on only when it is true.
         */
        boolean performSave(BleDevice device, String objectName, String imageName, SfObjectListBean object);

    }

    public interface View extends BaseView {
        /**
         * In EditPhotoActivity the result is true exactly when the no-image dialog was shown.
         */
        boolean showNoImageDialog(String imageFileName);

        void showNoNetDialog();

        void showFailureDialog(String msg, String flag);

        void showErrorDialog(String throwable, String flag);

        void showUnnamedDialog(String lostObjectName, String deviceImageName, SfObjectListBean object);

        /**
         * isAdding is true when the failed call was an add. The activity then deletes the new image
         * file.
         */
        void showAddOrUpdateFailDialog(boolean isAdding, String name);

        /**
         * Leaves the edit screen for the next tutorial step.
         */
        void route();

        void showUnbindObjectDialog(final int type, String objectName, SFObjectProfile device, AccountListBean accountListBean);

    }

}
